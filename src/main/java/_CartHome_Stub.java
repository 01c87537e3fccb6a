/*
 * Client-side proxy for a remote cart home. Each method writes its arguments into a CORBA request
 * through the Stub base class's _request, sends it with _invoke, and then reads the reply or turns
 * the failure back into a Java exception. When the reply is a user exception, the method reads its
 * repository id and acts on it. A remarshal signal makes the method call itself again, and the
 * reply stream is released in finally. Class objects needed for marshalling are looked up on first
 * use and cached in static fields shared by all instances.
 */
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _CartHome_Stub extends Stub implements CartHome
{
    /**
     * Repository ids for the interfaces this stub reports through _ids. The array itself is
     * returned, not a copy, so callers must not change it.
     */
    private static final String[] ids = {
	"RMI:CartHome:0000000000000000",
	"RMI:javax.ejb.EJBHome:0000000000000000"
    };
    public String[] _ids() {
        return ids;
    }

    // helper method for loading classes
    static Class loadClass(String className) {
        try
        {
	    return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
	    throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public Cart create(String person)
        throws RemoteException, CreateException
    {
        try {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = 
		    (OutputStream)_request("create", true);
			// On the first call loadClass fills stringClass, and later calls reuse the cached
			// value. If two threads race on the first call, both simply store the same Class
			// object.
			out.write_value(person,
			    (stringClass != null) ? stringClass :
			        (stringClass = loadClass("java.lang.String")));
                        in = (InputStream) _invoke(out);
                        // The reference from read_Object is passed through
                        // PortableRemoteObject.narrow so that it can be used as a Cart.
                        return (Cart)
		    PortableRemoteObject.narrow(
			in.read_Object(),
			(cartClass != null) ? cartClass :
			    (cartClass = loadClass("Cart")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        // The reply for a user exception starts with its repository id. Only the
                        // CreateException id is read back as that type; any other id becomes an
                        // UnexpectedException carrying the id.
                        String id = in.read_string();
                        if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
                            throw (CreateException) in.read_value(
		(createExceptionClass != null) ? createExceptionClass :
		    (createExceptionClass =
			loadClass("javax.ejb.CreateException")));
                        else
                            throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // Remarshal means the request must be sent again, so the whole call is
                        // repeated with the same argument and the result of that new call is
                        // returned.
                        return create(person);
                    } finally {
                        // Runs on every exit path, including the throws above, and releases
                        // whichever reply stream was stored in in.
                        _releaseReply(in);
                    }
        } catch (SystemException e) {
            // Turns CORBA system exceptions into RemoteException types for callers of the CartHome
            // interface.
            throw Util.mapSystemException(e);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try {
                    InputStream in = null;
                    try
                    {
                        in = (InputStream) _invoke(_request("_get_EJBMetaData", true));
                        // The metadata is read as a value type whose class is cached in
                        // ejbMetaDataClass, whereas getHomeHandle reads its result as an abstract
                        // interface.
                        return (EJBMetaData)
		    in.read_value(
			(ejbMetaDataClass != null) ? ejbMetaDataClass :
			    (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        // This operation declares no user exceptions, so any id that arrives is
                        // reported as an UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        return getEJBMetaData();
                    } finally {
                        _releaseReply(in);
                    }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        try {
                    InputStream in = null;
                    try
                    {
                        in = (InputStream) _invoke(_request("_get_homeHandle", true));
                        return (HomeHandle)
		    in.read_abstract_interface();
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        return getHomeHandle();
                    } finally {
                        _releaseReply(in);
                    }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        try {
                    InputStream in = null;
                    try
                    {
                        org.omg.CORBA.portable.OutputStream out = 
		    _request("remove__java_lang_Object", true);
			// writeAny records the key's runtime type along with its value, because the declared
			// type is only Object.
			Util.writeAny(out, primaryKey); 
                        // A void call ignores the reply stream, so in stays null when the call
                        // succeeds.
                        _invoke(out);
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException) in.read_value(
		(removeExceptionClass != null) ? removeExceptionClass :
		    (removeExceptionClass =
			loadClass("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // The retry repeats the removal; as the method is void, nothing is
                        // returned.
                        remove(primaryKey);
                    } finally {
                        _releaseReply(in);
                    }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        try {
                    InputStream in = null;
                    try
                    {
                        org.omg.CORBA.portable.OutputStream out = 
		    _request("remove__javax_ejb_Handle", true); 
			Util.writeAbstractObject(out, handle); 
                        _invoke(out);
                    } catch (ApplicationException e) {
                        in = (InputStream) e.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                            throw (RemoveException) in.read_value(
		(removeExceptionClass != null) ? removeExceptionClass :
		    (removeExceptionClass =
			loadClass("javax.ejb.RemoveException")));
                        else
                            throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        remove(handle);
                    } finally {
                         _releaseReply(in);
                    }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    // Class objects, loaded on first use
    static Class ejbMetaDataClass;
    /**
     * Shared by both remove overloads, whichever runs first fills it.
     */
    static Class removeExceptionClass;
    static Class stringClass;
    static Class cartClass;
    static Class createExceptionClass;
}
