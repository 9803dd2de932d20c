/*
 * Tests the WaveletExtract component end to end: each call goes through MWMCR, which extracts the
 * component's archive and runs its function in octave-cli, so these tests need octave-cli on the
 * path. The tests cover the command-line entry point, the three call forms, where the archive is
 * read and extracted, disposal, and a remote proxy.
 */
package BrariVia;

import static org.junit.jupiter.api.Assertions.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaveletExtractTest
{
    /** 32 ones: all their energy lies in A5. */
    static final double[] ONES = new double[32];
    static
    {
        Arrays.fill(ONES, 1);
    }

    @TempDir
    Path dir;

    /**
     * The output is invoke's double[rows][columns]. The 1e-9 tolerance allows for values printed
     * with %.17g and parsed back.
     */
    static void assertFeatures(Object output, double... expected)
    {
        double[][] features = (double[][]) output;
        assertEquals(1, features.length);
        assertArrayEquals(expected, features[0], 1e-9);
    }

    @Test
    void mainPrintsTheFeaturesOfASignalFileAndOnlyPrintsErrors() throws Exception
    {
        // Thirty-two alternating values put all their energy, 32, in the last of the six features,
        // the opposite end from ONES.
        Path signal = Files.writeString(dir.resolve("signal.txt"), "1 -1\n".repeat(16));
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
        // The finally block restores both streams even if main throws, so later tests still print
        // normally.
        try
        {
            System.setOut(new PrintStream(printed, true));
            System.setErr(new PrintStream(errors, true));
            WaveletExtract.main(new String[]{signal.toString()});
            // main is expected to print this load error to System.err rather than throw.
            WaveletExtract.main(new String[]{dir.resolve("missing.txt").toString()});
        }
        finally
        {
            System.setOut(out);
            System.setErr(err);
        }
        // The "ans =" text is Octave's own display, passed through runMain.
        assertTrue(printed.toString().matches("(?s)ans =\\s+0\\s+0\\s+0\\s+0\\s+0\\s+32\\s*"), printed.toString());
        assertTrue(errors.toString().contains("MWException: load: unable to find file"), errors.toString());
    }

    @Test
    void theThreeFormsReturnTheFeaturesAndAWrongCallThrows() throws MWException
    {
        WaveletExtract component = new WaveletExtract();
        assertFeatures(component.BrariVia(1, ONES)[0], 32, 0, 0, 0, 0, 0);
        // The list has one entry because invoke asks for lhs.size() outputs and then overwrites
        // each entry in place.
        List<Object> lhs = Arrays.asList(new Object[1]);
        component.BrariVia(lhs, List.of(ONES));
        assertFeatures(lhs.get(0), 32, 0, 0, 0, 0, 0);
        Object[] lhsArray = new Object[1];
        component.BrariVia(lhsArray, new Object[]{ONES});
        assertFeatures(lhsArray[0], 32, 0, 0, 0, 0, 0);
        // The message is Octave's error text, which run rethrows unchanged as an MWException.
        MWException e = assertThrows(MWException.class, () -> component.BrariVia(1, ONES, ONES));
        assertEquals("WaveletExtractionL5: function called with too many inputs", e.getMessage());
    }

    @Test
    void aComponentFolderHoldsTheArchiveAndItsExtraction() throws Exception
    {
        try (InputStream archive = WaveletExtract.class.getResourceAsStream("WaveletExtractionL5.ctf"))
        {
            Files.copy(archive, dir.resolve("WaveletExtractionL5.ctf"));
        }
        // The constructor that takes a folder reads the copied archive from it; the next line
        // checks that the extracted .m file lands there too.
        assertFeatures(new WaveletExtract(dir.toString()).BrariVia(1, ONES)[0], 32, 0, 0, 0, 0, 0);
        assertTrue(Files.exists(dir.resolve("WaveletExtractionL5.m")));
    }

    @Test
    void optionsWithNoArchiveSourceGetTheDefaultOnACopy() throws MWException
    {
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(dir.toString()));
        assertFeatures(new WaveletExtract(options).BrariVia(1, ONES)[0], 32, 0, 0, 0, 0, 0);
        // The caller's options keep a null source, so the default archive source must be set on a
        // copy.
        assertNull(options.getCtfSource());
        assertTrue(Files.exists(dir.resolve("WaveletExtractionL5.m")));
    }

    @Test
    void disposeEndsOneInstanceAndDisposeAllInstancesEndsEveryLiveOne() throws MWException
    {
        WaveletExtract first = new WaveletExtract(), second = new WaveletExtract(), third = new WaveletExtract();
        first.dispose();
        assertThrows(MWException.class, () -> first.BrariVia(1, ONES));
        assertFeatures(second.BrariVia(1, ONES)[0], 32, 0, 0, 0, 0, 0);
        // first is already disposed, so this call only needs to end second and third.
        WaveletExtract.disposeAllInstances();
        assertThrows(MWException.class, () -> second.BrariVia(1, ONES));
        assertThrows(MWException.class, () -> third.BrariVia(1, ONES));
    }

    @Test
    void aPoolsRemoteProxyCallsTheComponentThroughTheRemoteInterface() throws Exception
    {
        WaveletExtract component = new WaveletExtract();
        // The handler calls the same-named method with the same parameter types on the component,
        // so every method of the remote interface must have a matching public method there.
        WaveletExtractRemote remote = (WaveletExtractRemote) Proxy.newProxyInstance(
            WaveletExtractRemote.class.getClassLoader(), new Class<?>[]{WaveletExtractRemote.class},
            (proxy, method, args) -> WaveletExtract.class.getMethod(method.getName(), method.getParameterTypes())
                                                         .invoke(component, args));
        assertFeatures(remote.BrariVia(1, ONES)[0], 32, 0, 0, 0, 0, 0);
        // dispose reaches the component's runtime, so the direct call below fails.
        remote.dispose();
        assertThrows(MWException.class, () -> component.BrariVia(1, ONES));
    }
}
