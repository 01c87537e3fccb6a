/*
 * Client-side RMI-IIOP stub for the remote Cart bean: each method writes its arguments into a
 * CORBA request named after the operation, invokes it through the inherited Stub delegate, and
 * unmarshals the reply. Every method handles failure the same way. An ApplicationException's reply
 * starts with an exception repository ID that is turned into a declared exception or an
 * UnexpectedException. A RemarshalException makes the method call itself again. A CORBA
 * SystemException is mapped to a RemoteException by Util. Class objects needed for value
 * marshalling are loaded on first use through loadClass and cached in static fields.
 */
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _Cart_Stub extends Stub implements Cart {
    /**
     * Repository IDs reported by _ids, with the Cart interface first and its EJBObject base
     * second.
     */
    private static final String[] _type_ids = new String[]{"RMI:Cart:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
    // Lazily resolved classes used for value marshalling.
    static Class ejbHomeClass;
    static Class removeExceptionClass;
    static Class stringClass;
    static Class vectorClass;
    static Class bookExceptionClass;

    /**
     * The ORB consults these IDs when checking or narrowing a reference to this stub's types.
     */
    public String[] _ids() {
	return _type_ids;
	}

    /**
     * Only a request is sent; no reply value is read, so _in stays null unless an application
     * exception arrives.
     */
    public void addBook(String book_name) throws RemoteException {
	
	try {
	    InputStream _in = null;

	    try {
		OutputStream _out = (OutputStream) this._request("addBook", true);
		// The argument is marshalled as a value type, so a null name is carried rather than
		// rejected.
		_out.write_value(book_name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
		this._invoke(_out);
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		// A reply for an application exception begins with the exception's repository ID. addBook
		// declares no checked Cart exception, so every ID ends as UnexpectedException.
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		// The ORB asked for the request to be sent again.
		this.addBook(book_name);
	    } finally {
		// Releases the reply stream on success, retry and failure alike, including the null case.
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    // Converts the CORBA system exception into a RemoteException subclass, which is thrown to
	    // the caller.
	    throw Util.mapSystemException(e);
	}
    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the class caches can be filled
     * inside a conditional expression.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    public Vector getContents() throws RemoteException {
	try {
	    InputStream _in = null;

	    try {
		// Getter methods travel as attribute reads, so getContents is sent as _get_contents.
		_in = this._invoke(this._request("_get_contents", true));
		// read_value is only available on the CORBA 2.3 stream, hence the cast.
		return (Vector) ((org.omg.CORBA_2_3.portable.InputStream) _in)
			.read_value(vectorClass != null ? vectorClass : (vectorClass = loadClass("java.util.Vector")));
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		return this.getContents();
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }

    public EJBHome getEJBHome() throws RemoteException {
	try {
	    InputStream _in = null;

	    try {
		_in = this._invoke(this._request("_get_EJBHome", true));
		// The reply holds a plain CORBA reference; narrow turns it into an EJBHome stub.
		return (EJBHome) PortableRemoteObject.narrow(_in.read_Object(),
			ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		return this.getEJBHome();
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }

    public Handle getHandle() throws RemoteException {
	try {
	    InputStream _in = null;

	    try {
		_in = this._invoke(this._request("_get_handle", true));
		// A Handle may travel as a reference or a value, so it is read as an abstract interface.
		return (Handle) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_abstract_interface();
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		return this.getHandle();
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }

    public Object getPrimaryKey() throws RemoteException {
	try {
	    InputStream _in = null;

	    try {
		_in = this._invoke(this._request("_get_primaryKey", true));
		// The primary key's static type is Object, so it is read as a CORBA any.
		return Util.readAny(_in);
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		return this.getPrimaryKey();
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }

    public boolean isIdentical(EJBObject object) throws RemoteException {
	try {
	    InputStream _in = null;

	    try {
		org.omg.CORBA.portable.OutputStream _out = this._request("isIdentical", true);
		// The argument is written as a remote reference for the server to compare.
		Util.writeRemoteObject(_out, object);
		_in = this._invoke(_out);
		return _in.read_boolean();
	    } catch (ApplicationException e) {
		_in = e.getInputStream();
		String _id = _in.read_string();
		throw new UnexpectedException(_id);
	    } catch (RemarshalException e) {
		return this.isIdentical(object);
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }

    public void remove() throws RemoteException, RemoveException {
	try {
	    org.omg.CORBA_2_3.portable.InputStream _in = null;

	    try {
		this._invoke(this._request("remove", true));
	    } catch (ApplicationException e) {
		_in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
		String _id = _in.read_string();
		// Only this repository ID maps to RemoveException; the exception body follows the ID as a
		// value.
		if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
		    throw (RemoveException) _in.read_value(
			    removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
		} else {
		    throw new UnexpectedException(_id);
		}
	    } catch (RemarshalException e) {
		this.remove();
	    } finally {
		this._releaseReply(_in);
	    }
	} catch (SystemException e) {
	    throw Util.mapSystemException(e);
	}
    }
    
    @Override
    public void removeBook (String book_name) throws BookException, RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;

            try {
                OutputStream _out = (OutputStream) this._request("removeBook", true);
                _out.write_value(book_name, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                this._invoke(_out);
            } catch (ApplicationException e) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                String _id = _in.read_string();
                // A BookException is reconstructed from the value after its ID. Any other ID
                // becomes UnexpectedException.
                if (_id.equals("IDL:BookEx:1.0")) {
                    throw (BookException) _in.read_value(
                            bookExceptionClass != null ? bookExceptionClass : (bookExceptionClass = loadClass("BookException")));
                } else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException e) {
                // Resends the same name after a remarshal request; the retry's own failures
                // propagate from the nested call.
                this.removeBook(book_name);
            } finally {
                this._releaseReply(_in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }
}
