/*
 * Client-side proxy for a BidirectionalPolicy reference. Every operation loops until it finishes:
 * when remote it sends a request and decodes the reply with the matching helper, and when
 * colocated it calls the servant directly between _servant_preinvoke and _servant_postinvoke. A
 * RemarshalException or a null servant restarts the loop.
 */
package org.omg.BiDirPolicy;

public class _BidirectionalPolicyStub extends org.omg.CORBA.portable.ObjectImpl
	implements org.omg.BiDirPolicy.BidirectionalPolicy
{

	/** 
	* Return a string array of the repository ids of this type
	*/
	public String[] _ids(){
		return _ids_list;
	}
  /**
   * Lists the base Policy id next to this interface's id, matching the servant's _all_interfaces
   * list.
   */
  static final String _ids_list[] = {"IDL:omg.org/BiDirPolicy/BidirectionalPolicy:1.0", "IDL:omg.org/CORBA/Policy:1.0"};
	public short value()
	{
		while(true) {
  if ( !_is_local() ) {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				// The attribute read goes out as operation "_get_value", the name the servant's
				// _invoke dispatches on; true asks for a reply.
				_input = _invoke( _request( "_get_value", true ) );
				return org.omg.BiDirPolicy.BidirectionalPolicyValueHelper.read(_input);
			} catch (org.omg.CORBA.portable.RemarshalException _rx ) {
				// The ORB asked for the request to be sent again, so the loop rebuilds it from
				// scratch.
				continue;
			} catch (org.omg.CORBA.portable.ApplicationException _ax ) {
				String _id = _ax.getId();
				// No user exceptions are declared here, so any ApplicationException becomes
				// UNKNOWN carrying its repository id.
				throw new org.omg.CORBA.UNKNOWN("Unexcepected User Exception: "+_id);
			}  finally {
				// Runs on return and on exception alike; _input is still null if _invoke threw
				// before a reply arrived.
				this._releaseReply(_input);
			}
  } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_value", _opsClass );
		// A null ServantObject means the local call cannot go ahead, so the loop checks _is_local
		// again and may go remote.
		if ( _so == null )
			continue;
		org.omg.BiDirPolicy.BidirectionalPolicyOperations _localServant = (org.omg.BiDirPolicy.BidirectionalPolicyOperations)_so.servant;

		try {
			return _localServant.value();
		} finally {
			// Pairs the preinvoke with a postinvoke even when the servant throws.
			_servant_postinvoke(_so);
		}
    }
		}
  }

	public int policy_type()
	{
		while(true) {
  if ( !_is_local() ) {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				_input = _invoke( _request( "_get_policy_type", true ) );
				return org.omg.CORBA.PolicyTypeHelper.read(_input);
			} catch (org.omg.CORBA.portable.RemarshalException _rx ) {
				continue;
			} catch (org.omg.CORBA.portable.ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexcepected User Exception: "+_id);
			}  finally {
				this._releaseReply(_input);
			}
  } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_policy_type", _opsClass );
		if ( _so == null )
			continue;
		org.omg.CORBA.PolicyOperations _localServant = (org.omg.CORBA.PolicyOperations)_so.servant;

		try {
			return _localServant.policy_type();
		} finally {
			_servant_postinvoke(_so);
		}
    }
		}
  }

	public org.omg.CORBA.Policy copy()
	{
		while(true) {
  if ( !_is_local() ) {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				_input = _invoke( _request( "copy", true ) );
				return org.omg.CORBA.PolicyHelper.read(_input);
			} catch (org.omg.CORBA.portable.RemarshalException _rx ) {
				continue;
			} catch (org.omg.CORBA.portable.ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexcepected User Exception: "+_id);
			}  finally {
				this._releaseReply(_input);
			}
  } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("copy", _opsClass );
		if ( _so == null )
			continue;
		org.omg.CORBA.PolicyOperations _localServant = (org.omg.CORBA.PolicyOperations)_so.servant;

		try {
			return _localServant.copy();
		} finally {
			_servant_postinvoke(_so);
		}
    }
		}
  }

	public void destroy()
	{
		while(true) {
  if ( !_is_local() ) {
			org.omg.CORBA.portable.InputStream _input = null;
			try {
				_input = _invoke( _request( "destroy", true ) );
				// destroy has no result, so the reply body is not read; finally still releases it.
				return;
			} catch (org.omg.CORBA.portable.RemarshalException _rx ) {
				continue;
			} catch (org.omg.CORBA.portable.ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new org.omg.CORBA.UNKNOWN("Unexcepected User Exception: "+_id);
			}  finally {
				this._releaseReply(_input);
			}
  } else {
		org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("destroy", _opsClass );
		if ( _so == null )
			continue;
		org.omg.CORBA.PolicyOperations _localServant = (org.omg.CORBA.PolicyOperations)_so.servant;

		try {
			_localServant.destroy();
		} finally {
			_servant_postinvoke(_so);
		}
		return;
    }
		}
  }

  /**
   * Expected operations type handed to _servant_preinvoke for local calls.
   */
  public static final Class _opsClass = org.omg.BiDirPolicy.BidirectionalPolicyOperations.class;
}
