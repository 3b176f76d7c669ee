package org.omg.BiDirPolicy;

public abstract class BidirectionalPolicyPOA extends org.omg.PortableServer.Servant
	implements org.omg.BiDirPolicy.BidirectionalPolicyOperations, org.omg.CORBA.portable.InvokeHandler
{

	/** 
	* Return an object reference to this object
	*/
	public org.omg.BiDirPolicy.BidirectionalPolicy _this(){
		return org.omg.BiDirPolicy.BidirectionalPolicyHelper.narrow(_this_object());
	}

	/** 
	* Return an object reference to this object with an alternative ORB
	*/
	public org.omg.BiDirPolicy.BidirectionalPolicy _this(org.omg.CORBA.ORB orb){
		return org.omg.BiDirPolicy.BidirectionalPolicyHelper.narrow(_this_object(orb));
	}
  private static String[] _ids_list = { "IDL:omg.org/BiDirPolicy/BidirectionalPolicy:1.0", "IDL:omg.org/CORBA/Policy:1.0" };

	/** 
	* Return an array of the repository id's supported by this object
	*/
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] oid){
		return _ids_list;
	}

	/** 
	* Processes a <code>_invoke</code> call
	*/
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler){
		org.omg.CORBA.portable.OutputStream _output = null;
		if ( method.equals("_get_value") ){
			short _result = value();
			_output = handler.createReply();
			org.omg.BiDirPolicy.BidirectionalPolicyValueHelper.write(_output, _result);
		} 
		else if ( method.equals("_get_policy_type") ){
			int _result = policy_type();
			_output = handler.createReply();
			org.omg.CORBA.PolicyTypeHelper.write(_output, _result);
		} 
		else if ( method.equals("copy") ){
			org.omg.CORBA.Policy _result = copy();
			_output = handler.createReply();
			org.omg.CORBA.PolicyHelper.write(_output, _result);
		} 
		else if ( method.equals("destroy") ){
			destroy();
			_output = handler.createReply();
		} 
		else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	/** 
	* Perform a value call on the CORBA object
	*/
	public abstract short value();

	/** 
	* Perform a destroy call on the CORBA object
	*/
	public abstract void destroy();

	/** 
	* Perform a copy call on the CORBA object
	*/
	public abstract org.omg.CORBA.Policy copy();

	/** 
	* Perform a policy_type call on the CORBA object
	*/
	public abstract int policy_type();
}
