/*
 * Acts as the client-side proxy for an interface repository object and forwards def_kind and
 * destroy to its target. Each call first checks whether the target is served in this process. If
 * it is not, the call builds a request named after the operation, sends it, decodes any result and
 * releases the reply. If it is, the call fetches the servant, invokes it through the operations
 * interface in _opsClass and then ends the local call. Both paths run inside an endless loop, so a
 * request the ORB wants sent again, or a servant it does not hand out, leads to a new attempt
 * instead of an error.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _IRObjectStub
    extends ObjectImpl
    implements org.omg.CORBA.IRObject
{
    /**
     * Repository ids this proxy answers to; it holds only the interface's own id, with no base
     * ids.
     */
    static final String _ids_list[] = {
        "IDL:omg.org/CORBA/IRObject:1.0"
    };

    public String[] _ids()
    {
        return _ids_list;
    }

    /**
     * Returns the kind of this object.
     */
    public DefinitionKind def_kind ()
    {
        while (true) {
            if (! this._is_local ())
            {
                org.omg.CORBA.DefinitionKind _result;
                InputStream _input = null;

                try
                {
                    OutputStream   _output;
                        // The def_kind attribute is read through the operation name _get_def_kind;
                        // true asks for a reply, which carries the value back.
                        _output = this._request ("_get_def_kind", true);
                    _input = this._invoke (_output);
                    _result = DefinitionKindHelper.read (_input);
                    return _result;
                }
                catch (ApplicationException _exception)
                {
                    String _exception_id = _exception.getId ();
                    // No user exceptions are declared here, so any that arrives is reported as the
                    // UNKNOWN system exception naming its id.
                    throw  new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: "+ _exception_id);
                }
                catch (RemarshalException _exception)
                {
                    // The ORB needs the call marshalled again; the loop restarts and tests
                    // locality afresh.
                    continue;
                }
                finally
                {
                    // Runs on every exit, including the retry; _input stays null if sending failed
                    // before a reply arrived.
                    this._releaseReply (_input);
                }

            } // _is_local()
            else
            {
                ServantObject _so = _servant_preinvoke ("_get_def_kind", _opsClass);
                // Null means the servant cannot be used in-process right now; looping back re-runs
                // the locality test.
                if (_so == null)
                   continue;
                org.omg.CORBA.IRObjectOperations _self = (org.omg.CORBA.IRObjectOperations) _so.servant;
                try
                {
                    return _self.def_kind ();
                }
                finally
                {
                    _servant_postinvoke (_so);
                }
            }
        }
        // never reached
    } // def_kind

    /**
     * Disposes this object.
     */
    public void destroy ()
    {
        while (true) {
            if (! this._is_local ())
            {
                InputStream _input = null;

                try
                {
                    OutputStream   _output;
                        _output = this._request ("destroy", true);
                    _input = this._invoke (_output);
                    // destroy has no result, so the reply body is never read.
                    return;
                }
                catch (ApplicationException _exception)
                {
                    String _exception_id = _exception.getId ();
                    throw  new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: "+ _exception_id);
                }
                catch (RemarshalException _exception)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply (_input);
                }

            } // _is_local()
            else
            {
                ServantObject _so = _servant_preinvoke ("destroy", _opsClass);
                if (_so == null)
                   continue;
                org.omg.CORBA.IRObjectOperations _self = (org.omg.CORBA.IRObjectOperations) _so.servant;
                try
                {
                    _self.destroy ();
                    return;
                }
                finally
                {
                    _servant_postinvoke (_so);
                }
            }
        }
        // never reached
    } // destroy

    /*
     * Operations interface class used for local servant calls.
     */
    public static final Class _opsClass = org.omg.CORBA.IRObjectOperations.class;
}
