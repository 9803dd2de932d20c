package BrariVia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * This is a remote interface representing a <code>WaveletExtract</code>
 * component, for use with a pool of MATLAB components.
 */
public interface WaveletExtractRemote extends Poolable
{
   /**
    * Redeclares the <code>BrariVia</code> MATLAB function
    * where the outputs are returned as an array of Objects.
    * @param nargout Number of outputs to return.
    * @param rhs The inputs to the MATLAB function.
    * @return Array of length nargout containing the function outputs.
    * @throws java.rmi.RemoteException Remote Communications error
    */
    Object[] BrariVia(int nargout, Object... rhs)
        throws RemoteException;

   /**
    * Allows for early disposal of a <code>WaveletExtractRemote</code>
    * component.
    * @throws java.rmi.RemoteException An error has occurred with the remote communications layer.
    */
    void dispose() throws RemoteException;
}
