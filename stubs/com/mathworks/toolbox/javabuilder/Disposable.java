// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder;

/** Something that holds runtime resources until it is disposed. */
public interface Disposable
{
    void dispose();
}
