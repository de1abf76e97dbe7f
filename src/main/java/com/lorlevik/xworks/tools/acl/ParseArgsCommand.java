/*
 * Parses the tool's command-line arguments with Commons CLI against a fixed option table, stores
 * the result on the ACL command context, and passes control down the command chain only when a
 * command word and both credential options are present. The static OPTIONS table is built once at
 * class load and is used both for parsing and for the help text. printUsage prints the list of
 * commands as the header and path formats plus sample invocations as the footer. PrintUsageCommand
 * also calls it, so both print the same help.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class ParseArgsCommand implements Command {
  /**
   * Built once in the static block below. It holds the value options and the switches r, P and A,
   * which take no argument; for those only their presence matters.
   */
  private static final Options OPTIONS;
  /**
   * The syntax line and every sample invocation in the help print the name of the AclToolBox
   * class, not the name of this command.
   */
  private static final String CLASSNAME = AclToolBox.class.getName();
  static {
    OPTIONS = new Options();

    OPTIONS.addOption(Option.builder("d").longOpt("domain").hasArg().optionalArg(false).argName("a domain path")
        .desc("The domain path for the ACL operations.").build());
   
    OPTIONS.addOption(Option.builder("s").longOpt("sourcedomain").hasArg().optionalArg(false).argName("a domain path")
        .desc("The source domain path for the ACL operations.").build());
    
    // Takes several values. valueSeparator splits each argument on commas, so -t a,b gives
    // getOptionValues("t") the two values a and b.
    OPTIONS.addOption(Option.builder("t").longOpt("targetdomain").hasArgs().optionalArg(false)
        .argName("domain_path_1,domain_path_2...").valueSeparator(',')
        .desc("The target domain path for the ACL operations, for multi domain path, use comma as delimiter.").build());

    OPTIONS.addOption(Option.builder("c").longOpt("container").hasArg().optionalArg(false).argName("a container path")
        .desc("The container path for the ACL operations.").build());

    OPTIONS.addOption(Option.builder("u").longOpt("user").hasArg().optionalArg(false).argName("username")
        .desc("The username of Windchill administrator.").build());

    OPTIONS.addOption(Option.builder("p").longOpt("pass").hasArg().optionalArg(false).argName("password")
        .desc("The password of Windchill administrator.").build());

    OPTIONS.addOption(Option.builder("f").longOpt("csvfile").hasArg().optionalArg(false).argName("csv_file_path")
        .desc("The full path of CSV format file.").build());

    // Has no hasArg call, so -r, like -P and -A below, is a plain switch and consumes no value.
    OPTIONS.addOption(Option.builder("r").longOpt("recursive")
        .desc("Export ACL from specified domain and child domain recursively.").build());

    OPTIONS.addOption(Option.builder("P").longOpt("purge")
        .desc("Purge all ACL from the target domians before importing.").build());

    OPTIONS.addOption(Option.builder("A").longOpt("autocreate").desc("Create absent folder automatically when executing mapping_domain command.").build());
  }
  
  /**
   * Prints the banner line, then Commons CLI help: the command list as the header, the option
   * table built from OPTIONS, and the path formats and examples as the footer.
   */
  public static void printUsage() {
    System.out.println(
        "Windchill AccessControlRule Toolbox for Windchill 10.x/11.x, Written by Alex Morgan (amorgan@tools.example), Nov.30, 2016\n");
    HelpFormatter formatter = new HelpFormatter();
    String header = "List of commands:\n\n";
    header+="clean                Clean all ACL in the specified domain.\n";
    header+="export               Export all ACL in the specified domain to a CSV format file.\n";
    header+="help                 Show this help message.\n";
    header+="import               Import ACL from a CSV format file, the domain of ACL will be used as target domain.\n";
    header+="import_to_domain     Import ACL from a CSV format file to one or multi domains.\n";
    header+="import_to_container  Import ACL from a CSV format file to the domains in one container that present in the CSV file.\n";
    header+="mapping_domain       Remapping the folders and domains relationship from a CSV format file,\n"
           +"                     the absent folders and domains will be created automatically.\n";
    header+="sync                 Synchronize all ACL from a source domain to one or multi target domains (ACL in target will be cleaned).\n";
    header+="\n\n";
    header+="Options:\n";
    String footer = "\n";
    footer+="Domain path examples:\n";
    footer+="[/wt.inf.container.OrgContainer=orgName]/Default\n";
    footer+="[/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName]/Default\n";
    footer+="\n";
    footer+="Container path examples:\n";
    footer+="[/wt.inf.container.OrgContainer=orgName]\n";
    footer+="[/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName]\n";
    footer+="\n";
    footer+="Examples:\n";
    
    footer+="\n";
    footer+="  To clean ACL in a domain :\n";
    footer+="  windchill "+CLASSNAME+" clean -d [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName]/Default -u wcadmin -p password\n";
    
    footer+="\n";
    footer+="  To export ACL in a domain and children domains:\n";
    footer+="  windchill "+CLASSNAME+" export -d [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName]/Default -f /temp/acllist.csv -r -u wcadmin -p password\n";

    footer+="\n";
    footer+="  To purge first and import ACL from a CSV format file and use the domian of ACL as target domain:\n";
    footer+="  windchill "+CLASSNAME+" import -f /ptc/Windchill_11.0/Windchill/temp/AclList.csv -P -u wcadmin -p password\n";

    footer+="\n";
    footer+="  To purge first and import ACL from a CSV format to a specified domain as target:\n";
    footer+="  windchill "+CLASSNAME+" import_to_domain -f /ptc/Windchill_11.0/Windchill/temp/AclList.csv -t [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName]/Default -P -u wcadmin -p password\n";

    footer+="\n";
    footer+="  To purge first and import ACL from a CSV format to a specified container as target:\n";
    footer+="  windchill "+CLASSNAME+" import_to_container -f /ptc/Windchill_11.0/Windchill/temp/AclList.csv -c [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName] -P -u wcadmin -p password\n";
    
    footer+="\n";
    footer+="  To rebuild folder and domain relationship by a CSV format file, and create absent folder and domain automatically:\n";
    footer+="  windchill "+CLASSNAME+" mapping_domain -f /ptc/Windchill_11.0/Windchill/temp/folder_domain_mapping.csv -c [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName] -A -u wcadmin -p password\n";
    
    footer+="\n";
    footer+="  To synchronize all ACL from a source domain to a target domain:\n";
    footer+="  windchill "+CLASSNAME+" sync -s [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductTemplate]/Default -t [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName] -u wcadmin -p password\n";
    
    String cmdLineSyntax = "windchill "+CLASSNAME+" COMMAND [OPTIONS]";
    // Text is wrapped at 200 characters. With the final false, cmdLineSyntax is printed as written
    // instead of a usage line built from the options.
    formatter.printHelp(200, cmdLineSyntax, header, OPTIONS, footer, false);
  }

  @Override
  public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
    AclCommandContext context = (AclCommandContext) commandContext;
    CommandLineParser parser = new DefaultParser();
    try {
      CommandLine commandLine = parser.parse(OPTIONS, context.getArgs());
      // Stored before the checks, so the parsed line is on the context whenever the chain
      // continues. Later commands read getArgs()[0] from it as the command word.
      context.setCommandLine(commandLine);
      // With no positional argument there is no command word, for example when only -u x -p y is
      // given.
      if (!isCommandLineValid(commandLine)) {
        printUsage();
        return;
      }
      String command = commandLine.getArgs()[0];
      // The match is exact and case-sensitive. It is checked before the credentials, so help needs
      // no -u or -p.
      if ("help".equals(command)) {
        printUsage();
        return;
      }
      // Any other command word, known or not, needs both -u and -p. Their values are not read
      // here.
      if ((!commandLine.hasOption("u")) || (!commandLine.hasOption("p"))) {
        printUsage();
        return;
      }
      // Hands the context on. Commands such as SynchronizeAclCommand compare the command word with
      // their own and otherwise continue the chain.
      chain.execute(context);
    } catch (ParseException e) {
      System.out.println("Invalid option:" + e.getMessage() + "\n");
      printUsage();
    }
  }

  /**
   * True when at least one positional argument remains after the options are removed, so reading
   * getArgs()[0] afterwards cannot go out of bounds.
   */
  private boolean isCommandLineValid(CommandLine commandLine) {
    if (commandLine.getArgs().length == 0) {
      return false;
    }
    return true;
  }
}
