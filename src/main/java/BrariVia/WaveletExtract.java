package BrariVia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>WaveletExtract</code> class wraps a MATLAB Compiler SDK 
 * generated MATLAB component for inclusion in a Java application.
 * It allows initialization of the underlying MATLAB component, 
 * manages interactions with the component, and provides cleanup 
 * methods to dispose of it. 
 */
public class WaveletExtract extends MWComponentInstance<WaveletExtract>
{
    /**
     * Tracking of all the instances of this component that have been 
     * created and not yet disposed.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the <code>BrariVia</code> MATLAB function.
     */
    private static final MWFunctionSignature sWaveletExtractionL5Signature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "WaveletExtractionL5",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    /**
     * Internal constructor which can only be accessed by the various 
     * factory methods.
     * 
     * @param proxy An interface to the underlying MCR instance.
     * @throws MWException An error has occurred during the function call. 
     */
    private WaveletExtract(MWMCR proxy) throws MWException
    {
        super(proxy);
        // sInstances is a static HashSet shared by every instance, so each add and remove happens
        // under the class lock, which dispose and disposeAllInstances also take.
        synchronized (WaveletExtract.class)
        {
            // Registration happens only after super(proxy) returns, so a constructor that throws
            // leaves nothing in the set.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>WaveletExtract</code>
     * component.
     * @throws MWException An error has occurred during the function call. 
     */
    public WaveletExtract() throws MWException
    {
        // Uses the factory's default options: the CTF archive is extracted to cache and read
        // through the class loader.
        this(WaveletExtractionL5MCRFactory.newInstance());
    }

	/**
     * Returns a <code>MWComponentOptions</code> instance with the CTF
     * archive file location set to the specified pathToComponent
     * directory.
     * 
     * @param pathToComponent The <code>String</code> containing the 
     *                        filesytem path to the CTF archive.
     * @return  A new <code>MWComponentOptions</code> instance with the
     *          CTF location set to the pathToComponent directory.
	 */
	private static MWComponentOptions getPathToComponentOptions(String pathToComponent)
    {
        // The same directory is both where the archive is read from and where it is extracted to.
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(pathToComponent), 
                                                   new MWCtfDirectorySource(pathToComponent)});
    }

    /**
     * Constructs a new instance of the <code>WaveletExtract</code>
     * component.  Uses the path string as the location of the CTF 
     * archive.
     * 
     * @param pathToComponent The path to the directory on disk where 
     *                        the CTF archive is located.
     * @throws MWException An error has occurred during the function call. 
     */
    public WaveletExtract(String pathToComponent) throws MWException
    {
        this(WaveletExtractionL5MCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }

    /**
     * Constructs a new instance of the <code>WaveletExtract</code>
     * component.
     * @param options The MW Component options to be applied for 
     *                this component.
     * @throws MWException An error has occurred during the function call. 
     */
    public WaveletExtract(MWComponentOptions options) throws MWException
    {
        this(WaveletExtractionL5MCRFactory.newInstance(options));
    }

    @Override
    public void dispose()
    {
        // The finally block drops the set entry even when super.dispose() throws, so a failed
        // disposal does not leave the instance referenced from the set.
        try 
        {
            super.dispose();
        } finally 
        {
            synchronized (WaveletExtract.class) 
            {
                sInstances.remove(this);
            }
        }
    }


    /**
     * Starts standalone MATLAB application
     *
     * @param args Command line arguments to be passed directly to the MATLAB Compiler SDK generated application.
     */
    public static void main(String[] args)
    {
        try 
        {
            MWMCR mcr = WaveletExtractionL5MCRFactory.newInstance();
            mcr.runMain( sWaveletExtractionL5Signature, args);
            mcr.dispose();
        } catch (Throwable t) 
        {
            // Every failure, including runtime startup, is only printed; main then returns
            // normally.
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all remaining instances of all Components created 
     * from this class.
     */
    public static void disposeAllInstances()
    {
        // Holds the same class lock as the constructor, so no new instance can register while the
        // set is walked and cleared.
        synchronized (WaveletExtract.class)
        {
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
            {
                instance.dispose();
            }

            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>BrariVia</code>
     * MATLAB function where the lhs arguments are a list of Objects.
     * 
     * @param lhs List in which the outputs of the MATLAB function are returned.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call. 
     */
    public void BrariVia(List lhs, List rhs) throws MWException
    {
        // Outputs are written into lhs; nothing is returned.
        this.fMCR.invoke(lhs, rhs, sWaveletExtractionL5Signature);
    }
    
    /**
     * Provides the interface for calling the <code>BrariVia</code>
     * MATLAB function where the lhs arguments are an array of Objects.
     * 
     * @param lhs Array in which the outputs of the MATLAB function are returned.
     * @param rhs The inputs to the MATLAB function.
     * @throws MWException An error has occurred during the function call. 
     */
    public void BrariVia(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the arrays without copying, so outputs set through the list land in
        // the caller's lhs array, and the list cannot grow beyond its length.
        this.fMCR.invoke(Arrays.asList(lhs),
                         Arrays.asList(rhs),
                         sWaveletExtractionL5Signature);
    }
    
    /**
     * Provides the interface for calling the <code>BrariVia</code>
     * MATLAB function where the inputs are a variable length argument
     * of Objects.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] BrariVia(int nargout, Object... rhs) throws MWException
    {
        // nargout fixes the result length: 0 gives an empty array, and a negative value throws
        // NegativeArraySizeException before the function runs. The signature declares at most one
        // output.
        Object[] lhs = new Object[nargout];
        // The list view lets invoke fill lhs in place, and that same array is returned.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sWaveletExtractionL5Signature),
                    sWaveletExtractionL5Signature);
        return lhs;
    }
}
