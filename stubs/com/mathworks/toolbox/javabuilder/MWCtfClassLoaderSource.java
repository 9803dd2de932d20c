// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the archive from the class path, in the package of the given class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    public InputStream open(String componentName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null)
        {
            throw new FileNotFoundException(componentName + ".ctf is not on the class path beside " + fClass.getName());
        }
        return in;
    }
}
