// Stand-in for the MATLAB Runtime's Java API, written from this component's callers.
package com.mathworks.toolbox.javabuilder.pooling;

/** A component interface that a pool of components offers through its remote proxies. */
public interface Poolable extends java.rmi.Remote
{
}
