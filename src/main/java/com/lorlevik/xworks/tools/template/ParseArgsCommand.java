/*
 * Parses the raw arguments for the template delete tool against five options. -u, -p and -t are
 * required, -t must be product, library or project, and -c, when given, must be site or org; both
 * checks ignore case. Any failure prints usage and returns without continuing the chain. On
 * success it stores the CommandLine and calls chain.execute. Unlike the container tool, no
 * positional command word is needed.
 */
package com.lorlevik.xworks.tools.template;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.tools.CommandLineContext;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class ParseArgsCommand implements Command{
    /**
     * Filled once in the static block. -c and -l have optionalArg(true), so either may appear
     * without a value.
     */
    private static final Options OPTIONS;
    private static final String CLASSNAME = DeleteContainerTemplate.class.getName();
    
    static {
        OPTIONS = new Options();
        OPTIONS.addOption(Option.builder("u").longOpt("user").hasArg().optionalArg(false).argName("username").desc("The username of Windchill administrator.").build());
        OPTIONS.addOption(Option.builder("p").longOpt("pass").hasArg().optionalArg(false).argName("password").desc("The password of Windchill administrator.").build());
        OPTIONS.addOption(Option.builder("t").longOpt("type").hasArg().optionalArg(false).argName("product/library/project").desc("The type of container. this option is required.").build());
        OPTIONS.addOption(Option.builder("c").longOpt("context").hasArg().optionalArg(true).argName("site/org").desc("The context of container template, default to org.").build());
        OPTIONS.addOption(Option.builder("l").longOpt("like").hasArg().optionalArg(true).argName("like pattern").desc("The LIKE pattern of container template name.").build());
    }
    
    /**
     * Prints to standard output. The footer's example shows a % wildcard in the -l pattern.
     */
    public static void printUsage() {
        System.out.println("Windchill 10.x/11.x ContainerTemplate Delete Tool, Written by Alex Doe (alex.doe@example.com), Nov.30, 2016\n");

        HelpFormatter formatter = new HelpFormatter();
        String header = "\n";
        header += "Options:\n";
        String footer = "\n";
        footer += "Examples:\n";
        footer += "  To delete all Product Template in the organization context and the name of template start with 'ProductTemplate':\n";
        footer += "  windchill " + CLASSNAME + " -t product -c org -l 'ProductTemplate%' -u wcadmin -p password\n";
        footer += "\n";
        String cmdLineSyntax = "windchill " + CLASSNAME + " [OPTIONS]";
        // Wraps the text at 200 columns, and false prints cmdLineSyntax instead of a generated
        // usage line.
        formatter.printHelp(200, cmdLineSyntax, header, OPTIONS, footer, false);// print the help
    }

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        CommandLineContext context = (CommandLineContext) commandContext;
        CommandLineParser parser = new DefaultParser();
        try {
            CommandLine commandLine = parser.parse(OPTIONS, context.getArgs());
            // A missing required option prints usage and ends the chain without an error.
            if ( !commandLine.hasOption("u") || !commandLine.hasOption("p") || !commandLine.hasOption("t")) {
                printUsage();
                return;
            }
            
            // -t was already required above, so this branch always runs on this path.
            if(commandLine.hasOption("t")) {
                String type = commandLine.getOptionValue("t");
                // The comparison ignores case, so "PROJECT" passes; the delete step lower-cases
                // the value before matching.
                if(!"product".equalsIgnoreCase(type) && !"library".equalsIgnoreCase(type) && !"project".equalsIgnoreCase(type)){
                    System.out.println("Invalid option <type> value:"+ type +"\n");
                    printUsage();
                    return;
                }
            }
            
            // If -c is given without a value, contextName is null and both comparisons fail, so
            // "null" is reported as invalid and the chain stops. The delete step therefore never
            // sees -c with a null value.
            if(commandLine.hasOption("c")) {
                String contextName = commandLine.getOptionValue("c");
                if(!"site".equalsIgnoreCase(contextName) && !"org".equalsIgnoreCase(contextName)){
                    System.out.println("Invalid option <context> value:"+ contextName +"\n");
                    printUsage();
                    return;
                }
            }
            
            // Stored before continuing because the delete step reads -t, -c and -l from this
            // CommandLine.
            context.setCommandLine(commandLine);
            chain.execute(context);
        } catch (ParseException e) {
            // Only the stack trace is printed. Later steps do not run, and no exception reaches
            // main.
            e.printStackTrace();
        }
    }
}
