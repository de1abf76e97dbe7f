/*
 * Parses the raw arguments for the container role tool against four options, each of which takes a
 * value. Unless -f, -u and -p are all present and at least one positional command word remains, it
 * prints usage and returns without continuing the chain. On success it stores the CommandLine in
 * the context and calls chain.execute, so later steps can read both the options and the command
 * word. A ParseException is only printed, which also ends the chain.
 */
package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.tools.CommandLineContext;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class ParseArgsCommand implements Command {
    /**
     * Used only in the usage text as the class to launch.
     */
    private static final String CLASSNAME = ContainerRoleTool.class.getName();
    /**
     * Built once in the static block and shared by every instance. optionalArg(false) means each
     * option must be followed by its value.
     */
    private static final Options OPTIONS = new Options();
    static {
        OPTIONS.addOption(Option.builder("u").longOpt("user").hasArg().optionalArg(false).argName("username").desc("The username of Windchill administrator.").build());
        OPTIONS.addOption(Option.builder("p").longOpt("pass").hasArg().optionalArg(false).argName("password").desc("The password of Windchill administrator.").build());
        OPTIONS.addOption(Option.builder("f").longOpt("csvfile").hasArg().optionalArg(false).argName("csv file full path").desc("The CSV format file contains Role & Container information.").build());
        OPTIONS.addOption(Option.builder("c").longOpt("container").hasArg().optionalArg(false).argName("container path").desc("The container path to override the container in CSV file, this option is optional.").build());
    }

    /**
     * Writes everything to standard output. The header lists the command words that the updater
     * step matches, followed by the option table.
     */
    private static void printUsage() {
        HelpFormatter formatter = new HelpFormatter();
        System.out.println("Windchill 10.x/11.x ContainerTeam update tools, Written by Alex Doe (alex.doe@example.com), Mar.15, 2018\n");
        String cmdLineSyntax = "windchill " + CLASSNAME + " COMMAND [OPTIONS]";
        String header = "\n";
        header += "COMMAND:\n";
        header += "append        Append role & principal from CSV format file to specified ContainerTeam\n";
        header += "fullupdate    Overwrite role & principal from CSV format file to specified ContainerTeam\n";
        header += "update        Update exist role in CSV file only to a ContainerTeam\n";
        header += "remove        Remove exist role/principal in CSV file to a ContainerTeam\n";
        header += "help          Show this help message\n";
        header += "\n";
        header += "Options:\n";
        String footer = "\n";
        // Wraps the text at 200 columns. The final false suppresses the generated usage line, so
        // cmdLineSyntax is printed as given.
        formatter.printHelp(200, cmdLineSyntax, header, OPTIONS, footer, false); // print the help
        System.out.println("\n");
        System.out.println("Example:");
        System.out.println("1) append role & principal to a ContainerTeam");
        System.out.println("windchill " + CLASSNAME + " append -f <csv_file_full_path> -u <user> -p <password>");
        System.out.println("");
        System.out.println("2) strictly match update role & principal to a ContainerTeam");
        System.out.println("windchill " + CLASSNAME + " fullupdate -f <csv_file_full_path> -u <user> -p <password>");
        System.out.println("");
        System.out.println("3) update exist role in CSV file only to a ContainerTeam");
        System.out.println("windchill " + CLASSNAME + " update -f <csv_file_full_path> -u <user> -p <password>");
        System.out.println("");
        System.out.println("4) remove exist role/principal in CSV file to a ContainerTeam");
        System.out.println("windchill " + CLASSNAME + " remove -f <csv_file_full_path> -u <user> -p <password>");
        System.out.println("");
        System.out.println("5) use a container path to override the containers in the csv file");
        System.out.println("windchill " + CLASSNAME + " append -f <csv_file_full_path> -c [/wt.inf.container.OrgContainer=orgName/wt.pdmlink.PDMLinkProduct=ProductName] -u <user> -p <password>");
    }

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        // The cast accepts ContainerRoleCommandContext too, because it extends CommandLineContext.
        CommandLineContext context = (CommandLineContext) commandContext;

        CommandLineParser parser = new DefaultParser();
        try {
            // DefaultParser throws ParseException for an unknown option or a value-taking option
            // with nothing after it, for example a trailing "-f".
            CommandLine commandLine = parser.parse(OPTIONS, context.getArgs());

            // The required options are checked by hand rather than marked required, so a missing
            // one prints usage instead of throwing. Returning here skips every later step.
            if ( !commandLine.hasOption("f") || !commandLine.hasOption("u") || !commandLine.hasOption("p") ) {
                printUsage();
                return;
            }
            
            // The list holds the leftover non-option tokens. The updater step reads its first
            // element as the command.
            List<String> argList = commandLine.getArgList();
            if(argList.isEmpty()) {
                printUsage();
                return;
            }
            
            // The command line must be stored before the chain continues, because the next steps
            // read it from the context.
            context.setCommandLine(commandLine);
            chain.execute(context);
        } catch (ParseException e) {
            // The error is printed and the method returns normally, so main sees no exception and
            // no later step runs.
            e.printStackTrace();
        }
    }

}
