package BrariVia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>WaveletExtractionL5MCRFactory</code> class provides methods for 
 * creating MATLAB Component Runtime (MCR) instances.
 * <PRE>
 *  MWMCR mcr = WaveletExtractionL5MCRFactory.newInstance();
 * </PRE>
 * <P>Pass the resulting MCR instance to the constructor for your class 
 * derived from MWComponentInstance.
 */
public class WaveletExtractionL5MCRFactory
{
    /**
     * Prevent instance creation
     */
    private WaveletExtractionL5MCRFactory()
    {
        // Do not allow instances of this class to be constructed
    }
    
    /**
     * Component Identifier.
     */
    private static final String sComponentId = "WaveletExtra_901E1E78DB87EAD573F8757A48E63FA0";
    
    /**
     * The component name.
     */
    private static final String sComponentName = "WaveletExtractionL5";
    
    /**
     * The component version.
     */
    private static final int[] sComponentVersion = { 9, 3, 0 };
    
    /**
     * Default MW component options: extract to cache and load the CTF
     * archive through this class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE,
        new MWCtfClassLoaderSource(WaveletExtractionL5MCRFactory.class)});
    
    /**
     * Component instance factory method.
     * <P>Each call provides an independent MCR instance. If the given options
     * have no CTF source, the default CTF source is used.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A null componentOptions fails here with NullPointerException. When no CTF source is set,
        // a copy gets the default source, so the caller's options object is left unchanged.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // Every call creates a separate runtime instance; nothing is cached here.
        return MWMCR.newInstance(
            componentOptions, 
            WaveletExtractionL5MCRFactory.class,
            sComponentName,
            sComponentId,
            sComponentVersion);
    }
    
    /**
     * Component instance factory method using the default component options.
     */
    public static MWMCR newInstance() throws MWException {
        // The shared default options already carry a CTF source, so they skip the copy branch and
        // are never modified.
        return newInstance(sDefaultComponentOptions);
    }
}
