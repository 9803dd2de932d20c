// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder;

/** An error from the runtime or from the MATLAB code it runs, carrying the runtime's message. */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
