// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a component's archive is extracted to. */
public class MWCtfExtractLocation
{
    /** A folder for the component under the temp folder, named by its component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fDirectory;

    public MWCtfExtractLocation(String directory)
    {
        fDirectory = directory;
    }

    public File getDirectory(String componentId)
    {
        return fDirectory != null ? new File(fDirectory) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
