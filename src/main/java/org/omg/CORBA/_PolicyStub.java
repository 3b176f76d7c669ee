/*
 * Acts as the client-side proxy for a policy object and forwards the policy_type read, copy and
 * destroy to its target. Each operation loops until it completes. When the target is remote, the
 * operation sends a request named after itself, decodes the reply with the matching helper and
 * releases the reply stream. When the target is in this process, it obtains the servant, calls it
 * directly through the operations interface in _opsClass and ends the local call afterwards. A
 * re-marshal request from the ORB, or a null servant, sends control back to the top of the loop.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _PolicyStub
    extends ObjectImpl
    implements org.omg.CORBA.Policy
{
    /**
     * Holds the single repository id this proxy reports from _ids().
     */
    static final String _ids_list[] = {
        "IDL:omg.org/CORBA/Policy:1.0"
    };

    public String[] _ids()
    {
        // Hands out the shared static array, so a caller that writes into it alters the ids seen
        // through every instance.
        return _ids_list;
    }

    /**
     * Returns the type of this policy.
     */
    public int policy_type ()
    {
        while (true) {
            if (! this._is_local ())
            {
                int _result;
                InputStream _input = null;

                try
                {
                    OutputStream   _output;
                        // policy_type is an attribute, so its read goes out as _get_policy_type;
                        // true asks for a reply carrying the int.
                        _output = this._request ("_get_policy_type", true);
                    _input = this._invoke (_output);
                    // The reply body is decoded as the policy type number, the same int the local
                    // path returns.
                    _result = org.omg.CORBA.PolicyTypeHelper.read (_input);
                    return _result;
                }
                catch (ApplicationException _exception)
                {
                    String _exception_id = _exception.getId ();
                    // None of these operations declares a user exception, so one arriving in a
                    // reply is rethrown as UNKNOWN with its repository id.
                    throw  new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: "+ _exception_id);
                }
                catch (RemarshalException _exception)
                {
                    // The ORB asks for the request to be built and sent again; control goes back
                    // to the locality test.
                    continue;
                }
                finally
                {
                    // Releases the reply on every exit; _input is still null when _invoke threw,
                    // as in the retry case.
                    this._releaseReply (_input);
                }

            } // _is_local()
            else
            {
                ServantObject _so = _servant_preinvoke ("_get_policy_type", _opsClass);
                // A null servant means the in-process call cannot go ahead now, so the loop tries
                // again, possibly by the remote path.
                if (_so == null)
                   continue;
                org.omg.CORBA.PolicyOperations _self = (org.omg.CORBA.PolicyOperations) _so.servant;
                try
                {
                    return _self.policy_type ();
                }
                finally
                {
                    // Ends the local call whether the servant returned or threw, pairing with the
                    // preinvoke above.
                    _servant_postinvoke (_so);
                }
            }
        }
        // never reached
    } // policy_type

    /**
     * Returns a copy of this policy.
     */
    public org.omg.CORBA.Policy copy ()
    {
        while (true) {
            if (! this._is_local ())
            {
                org.omg.CORBA.Policy _result;
                InputStream _input = null;

                try
                {
                    OutputStream   _output;
                        _output = this._request ("copy", true);
                    _input = this._invoke (_output);
                    // The copy comes back as a Policy reference that its helper reads from the
                    // reply.
                    _result = org.omg.CORBA.PolicyHelper.read (_input);
                    return _result;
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
                ServantObject _so = _servant_preinvoke ("copy", _opsClass);
                if (_so == null)
                   continue;
                org.omg.CORBA.PolicyOperations _self = (org.omg.CORBA.PolicyOperations) _so.servant;
                try
                {
                    return _self.copy ();
                }
                finally
                {
                    _servant_postinvoke (_so);
                }
            }
        }
        // never reached
    } // copy

    /**
     * Disposes this policy.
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
                    // destroy has no result, so the reply is not read; reaching here means the
                    // call completed.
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
                org.omg.CORBA.PolicyOperations _self = (org.omg.CORBA.PolicyOperations) _so.servant;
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
    public static final Class _opsClass = org.omg.CORBA.PolicyOperations.class;
}
