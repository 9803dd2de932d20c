// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive is read from and where it is extracted to (by default, to cache). */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    /** @param options An archive source and an extract location, either of them optional. */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options)
        {
            if (option instanceof MWCtfSource)
            {
                fCtfSource = (MWCtfSource) option;
            }
            else if (option instanceof MWCtfExtractLocation)
            {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        this(other.fCtfSource, other.fExtractLocation);
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
