/*
 * Generates Java source for data load command classes from a "~"-separated map resource on the
 * classpath, and writes the fully qualified name of each generated class to a list file. For each
 * valid map line it writes Csv<name>.java, an XStream-annotated subclass of BaseDataLoadCommand
 * with a handler attribute, one String field per listed attribute, accessors, toString, hashCode
 * and equals. The list ends with three fixed class names. XStreamDataLoadXmlFileWriter.init reads
 * a classpath resource named dataLoadCommands.conf and processes annotations for each class it
 * lists.
 */
package com.lorlevik.xworks.dataload.util;

import com.lorlevik.xworks.ConfigurationException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import org.apache.commons.lang.StringUtils;

public class JavaCodeOfCommandsGenerator {

    public static void main(String args[]) throws IOException {

        String outputPath = "D:/eclipse_workspaces/workspace_wc110/xworks/src/java/com/lorlevik/xworks/dataload/commands";
        String commandsClassesList = "D:/eclipse_workspaces/workspace_wc110/xworks/src/conf/com/lorlevik/xworks/config/dataLoadCommands.conf";

        // Opening the list file truncates any earlier content, so the list holds only this run's
        // classes.
        PrintWriter listWriter = new PrintWriter(new File(commandsClassesList), "UTF-8");

        // If the resource is absent the stream is null, and wrapping it in the reader fails with a
        // NullPointerException; the reader uses the platform default charset.
        InputStream csvmapfile = Thread.currentThread().getContextClassLoader().getResourceAsStream("com/lorlevik/xworks/dataload/util/csvmapfile_x26.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(csvmapfile));

        String packageName = "com.lorlevik.xworks.dataload.commands";

        String line = null;

        while ((line = reader.readLine()) != null) {
            if (StringUtils.isBlank(line) || line.startsWith("#")) {
                continue;
            }
            // The first token names the class, the third is the handler and tokens from the fourth
            // on are attributes; split drops trailing empty tokens, so "A~B~" yields only two and
            // is rejected below.
            String tags[] = line.split("~");
            if (tags.length < 3) {
                System.out.println("invalid csv map line:" + line);
                continue;
            }

            String className = tags[0];
            String handler = tags[2];

            FileOutputStream fos = null;
            // An existing generated file of the same name is overwritten.
            fos = new FileOutputStream(outputPath + "/Csv" + className + ".java");

            // Example: "Part~x~PartHandler~name~part-number" lists
            // com.lorlevik.xworks.dataload.commands.CsvPart and writes CsvPart.java with alias
            // "csvPart" and handler "PartHandler".
            listWriter.println(packageName + ".Csv" + className);

            PrintWriter javaWriter = new PrintWriter(fos);
            javaWriter.println("package " + packageName + ";");
            javaWriter.println();
            javaWriter.println("import org.apache.commons.lang.builder.EqualsBuilder;");
            javaWriter.println("import org.apache.commons.lang.builder.HashCodeBuilder;");
            javaWriter.println("import org.apache.commons.lang.builder.ToStringBuilder;");
            javaWriter.println("import org.apache.commons.lang.builder.ToStringStyle;");
            javaWriter.println();
            javaWriter.println("import com.lorlevik.xworks.dataload.BaseDataLoadCommand;");
            javaWriter.println("import com.thoughtworks.xstream.annotations.XStreamAlias;");
            javaWriter.println("import com.thoughtworks.xstream.annotations.XStreamAsAttribute;");
            javaWriter.println();
            // The source map line is copied into the generated class as a comment.
            javaWriter.println("//" + line);
            javaWriter.println("@XStreamAlias(\"csv" + className + "\")");
            javaWriter.println("public class " + "Csv" + className + " extends BaseDataLoadCommand {");
            javaWriter.println();
            javaWriter.println("\t@XStreamAsAttribute");
            javaWriter.println("\t@XStreamAlias(\"handler\")");
            // The handler value is emitted as an XML attribute named "handler" rather than a child
            // element.
            javaWriter.println("\tprivate String COMMAND_HANDLER = \"" + handler + "\";");

            // Fields are written in a first pass and accessors in a second, so all fields precede
            // all methods in the generated class.
            if (tags.length > 3) {
                for (int i = 3; i < tags.length; i++) {
                    String attributeName = tags[i];
                    String fieldName = getFieldName(attributeName);
                    javaWriter.println();
                    // The alias keeps the hyphen ("csvpart-number") while the Java field uses the
                    // underscore form.
                    javaWriter.println("\t@XStreamAlias(\"csv" + attributeName + "\")");
                    javaWriter.println("\tprivate String " + fieldName + " = \"\";");
                }
            }

            if (tags.length > 3) {
                for (int i = 3; i < tags.length; i++) {
                    String attributeName = tags[i];
                    String fieldName = getFieldName(attributeName);
                    String methodName = getMethodName(fieldName);
                    javaWriter.println();
                    javaWriter.println("\tpublic String get" + methodName + "() {");
                    javaWriter.println("\t\treturn this." + fieldName + ";");
                    javaWriter.println("\t}");
                    javaWriter.println();
                    // The generated setter returns the assigned value, so its declared return type
                    // is String.
                    javaWriter.println("\tpublic String set" + methodName + "(String " + fieldName + ") {");
                    javaWriter.println("\t\treturn this." + fieldName + " = " + fieldName + ";");
                    javaWriter.println("\t}");
                }
            }

            printToString(javaWriter, tags);
            printHashCode(javaWriter, tags);
            printEquals(javaWriter, tags);
            javaWriter.println();
            javaWriter.println("}");
            javaWriter.close();
        }
        reader.close();

        // The three fixed classes are listed after the generated ones so their annotations are
        // processed too.
        listWriter.println("com.lorlevik.xworks.dataload.NmLoader");
        listWriter.println("com.lorlevik.xworks.dataload.xml.LoadFile");
        listWriter.println("com.lorlevik.xworks.dataload.xml.LoadFileList");
        listWriter.close();
    }

    private static String getFieldName(String attributeName) {
        // Hyphens are not legal in Java identifiers, so "part-number" becomes "part_number".
        String f = attributeName.replace('-', '_');
        return f;
    }

    /**
     * Emits toString appending COMMAND_HANDLER and then each field in map order.
     */
    private static void printToString(PrintWriter writer, String tags[]) {
        writer.println();
        writer.println("\t@Override");
        writer.println("\tpublic String toString() {");
        writer.println("\t\tToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);");
        writer.println("\t\tbuilder.append(\"COMMAND_HANDLER\", this.COMMAND_HANDLER);");
        if (tags.length > 3) {
            for (int i = 3; i < tags.length; i++) {
                String attributeName = tags[i];
                String fieldName = getFieldName(attributeName);
                writer.println("\t\tbuilder.append(\"" + fieldName + "\", this." + fieldName + ");");
            }
        }
        writer.println("\t\treturn builder.toString();");
        writer.println("\t}");

    }

    /**
     * Emits hashCode over the same fields in the same order as equals, keeping the two consistent.
     */
    private static void printHashCode(PrintWriter writer, String tags[]) {
        writer.println();
        writer.println("\t@Override");
        writer.println("\tpublic int hashCode() {");
        writer.println("\t\tHashCodeBuilder builder = new HashCodeBuilder();");
        writer.println("\t\tbuilder.append(this.COMMAND_HANDLER);");
        if (tags.length > 3) {
            for (int i = 3; i < tags.length; i++) {
                String attributeName = tags[i];
                String fieldName = getFieldName(attributeName);
                writer.println("\t\tbuilder.append(this." + fieldName + ");");
            }
        }
        writer.println("\t\treturn builder.toHashCode();");
        writer.println("\t}");
    }

    private static void printEquals(PrintWriter writer, String tags[]) {
        String className = "Csv" + tags[0];
        writer.println();
        writer.println("\t@Override");
        writer.println("\tpublic boolean equals(Object obj) {");
        writer.println("\t\tif (this == obj) {");
        writer.println("\t\t\treturn true;");
        writer.println("\t\t}");
        // The generated check uses instanceof, so subclass instances can compare equal when all
        // fields match.
        writer.println("\t\tif (obj instanceof " + className + ") {");
        writer.println("\t\t\t" + className + " other = (" + className + ") obj;");
        writer.println("\t\t\tEqualsBuilder builder = new EqualsBuilder();");
        writer.println("\t\t\tbuilder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);");
        if (tags.length > 3) {
            for (int i = 3; i < tags.length; i++) {
                String attributeName = tags[i];
                String fieldName = getFieldName(attributeName);
                writer.println("\t\t\tbuilder.append(this." + fieldName + ", other." + fieldName + ");");
            }
        }
        writer.println("\t\t\treturn builder.isEquals();");
        writer.println("\t\t}");
        writer.println("\t\treturn false;");
        writer.println("\t}");
    }

    private static String getMethodName(String fieldName) {
        // A blank attribute token reaches here and aborts generation with a
        // ConfigurationException.
        if (StringUtils.isBlank(fieldName)) {
            throw new ConfigurationException("invalid filed name :" + fieldName);
        }
        // Example: "x" becomes "X"; longer names only upper-case the first character, so
        // "part_number" gives "Part_number".
        if (fieldName.length() == 1) {
            return fieldName.toUpperCase();
        }

        String m = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
        return m;
    }

}
