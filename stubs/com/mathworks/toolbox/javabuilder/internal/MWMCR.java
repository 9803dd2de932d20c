// Stand-in for the MATLAB Runtime's Java API, written from this component's callers: an instance of
// the runtime, whose engine is GNU Octave. Each call runs the component's function in octave-cli with
// the extracted archive on Octave's path.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR implements Disposable
{
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /** Extracts the component's archive, a zip of its .m files, into the options' extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String componentName,
                                    String componentId, int[] componentVersion) throws MWException
    {
        File folder = options.getExtractLocation().getDirectory(componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName)))
        {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            {
                File file = new File(folder, entry.getName());
                file.getParentFile().mkdirs();
                Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (IOException e)
        {
            throw new MWException("Cannot extract the archive of " + componentName + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function for lhs.size() outputs and sets each entry of lhs to its output as a
     * double[rows][columns]. Inputs may be numbers, double[] (a row), double[][] and String.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        StringBuilder outputs = new StringBuilder(), show = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++)
        {
            outputs.append(i > 1 ? "," : "").append("o").append(i);
            show.append(";o=double(o").append(i).append(");printf('%d %d\\n',size(o));printf('%.17g\\n',o)");
        }
        String assign = lhs.isEmpty() ? "" : "[" + outputs + "]=";
        Scanner out = new Scanner(run(assign + call(signature, rhs) + show + ";"));
        for (int i = 0; i < lhs.size(); i++)
        {
            int rows = out.nextInt(), columns = out.nextInt();
            double[][] value = new double[rows][columns];
            for (int k = 0; k < rows * columns; k++)
            {
                value[k % rows][k / rows] = Double.parseDouble(out.next());
            }
            lhs.set(i, value);
        }
    }

    /** Calls the function with the arguments as char arguments; what Octave displays goes to System.out. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList((Object[]) args))));
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        return signature.fName + rhs.stream().map(MWMCR::literal).collect(Collectors.joining(",", "(", ")"));
    }

    private static String literal(Object value)
    {
        if (value instanceof String)
        {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[][])
        {
            return Arrays.stream((double[][]) value).map(MWMCR::literal).collect(Collectors.joining(";", "[", "]"));
        }
        if (value instanceof double[])
        {
            return Arrays.stream((double[]) value).mapToObj(Double::toString).collect(Collectors.joining(" ", "[", "]"));
        }
        return String.valueOf(value);
    }

    /** Runs code in octave-cli and returns what it printed; an Octave error becomes an MWException. */
    private String run(String code) throws MWException
    {
        if (fDisposed)
        {
            throw new MWException("This instance of the runtime has been disposed");
        }
        try
        {
            // --no-history: Octave 7 otherwise reports an error on exit whenever its exit status is not 0.
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history").start();
            try (OutputStream in = octave.getOutputStream())
            {
                in.write(("addpath('" + fFolder.getAbsolutePath().replace("'", "''") + "');try\n" + code
                          + "\ncatch e\nfputs(stderr,e.message);exit(1);end\n").getBytes(StandardCharsets.UTF_8));
            }
            String out = read(octave.getInputStream()), err = read(octave.getErrorStream());
            if (octave.waitFor() != 0)
            {
                throw new MWException(err);
            }
            return out;
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    private static String read(InputStream stream) throws IOException
    {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
}
