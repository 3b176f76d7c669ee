package org.omg.BiDirPolicy;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public class BidirectionalPolicyHelper
{

	/** 
	* Inserts a new <code>BidirectionalPolicy</code> object reference into an <code>Any</code>
	* @param a the <code>Any</code> in which the object reference is inserted
	* @param that the <code>BidirectionalPolicy</code> object reference to be inserted into the <code>Any</code>
	*/

	public static void insert( Any a,
		BidirectionalPolicy that)
	{
		a.insert_Object( that, type() );
	}

	/** 
	* Extracts a <code>BidirectionalPolicy</code> object reference from an <code>Any</code>
	* @param a the <code>Any</code> in which the object reference is extracted
	* @return the <code>BidirectionalPolicy</code> object reference extracted from the <code>Any</code>
	* @exception org.omg.CORBA.MARSHAL If the <code>TypeCode</code> of the <code>Any</code> does not match the <code>BidirectionalPolicy</code> type or if the type is <code>BidirectionalPolicy</code> but the value cannot be unmarshalled
	*/
	public static BidirectionalPolicy extract( Any a )
	{
		if ( !a.type().equal( type() ) )
			throw new MARSHAL();
		try {
			return BidirectionalPolicyHelper.narrow( a.extract_Object() );
		} catch ( final org.omg.CORBA.BAD_PARAM ex ) {
			throw new MARSHAL();
		}
	}
	
	private static org.omg.CORBA.TypeCode _tc = null;

	/** 
	* Returns the <code>TypeCode</code> of the <code>BidirectionalPolicy</code>
	* @return the <code>TypeCode</code> for this type
	*/
	public static org.omg.CORBA.TypeCode type()
	{
		if ( _tc == null )
			_tc = ORB.init().create_interface_tc( id(), "BidirectionalPolicy" );
		return _tc;
	}

	private static final String _id = "IDL:omg.org/BiDirPolicy/BidirectionalPolicy:1.0";

	/** 
	* Returns the repository id of the type: <code>"IDL:omg.org/BiDirPolicy/BidirectionalPolicy:1.0"</code>
	* @return the repository id of this type
	*/
	public static String id()
	{
		return _id;
	}
	public static org.omg.BiDirPolicy.BidirectionalPolicy read( final org.omg.CORBA.portable.InputStream in )
	{
		return (org.omg.BiDirPolicy.BidirectionalPolicy)in.read_Object(org.omg.BiDirPolicy._BidirectionalPolicyStub.class);
	}

	public static void write( final org.omg.CORBA.portable.OutputStream out, final org.omg.BiDirPolicy.BidirectionalPolicy that )
	{
		out.write_Object( that );
	}

	/** 
	* Narrows the passed <code>CORBA.Object</code> down to a <code>BidirectionalPolicy</code> object reference
	* @param object the object reference to be narrowed down
	* @return a <code>BidirectionalPolicy</code> object reference narrowed down from <code>object</code>
	* @exception org.omg.CORBA.BAD_PARAM if the <code>CORBA.Object</code> passed does not implement the <code>BidirectionalPolicy</code> interface
	*/
	public static BidirectionalPolicy narrow( final org.omg.CORBA.Object object )
	{
		if ( object == null )
			return null;
		if ( object instanceof org.omg.BiDirPolicy.BidirectionalPolicy )
			return (org.omg.BiDirPolicy.BidirectionalPolicy)object;
		if ( !object._is_a(id()) && !object._is_a("IDL:omg.org/BiDirPolicy/BidirectionalPolicy:2.3") )
			throw new org.omg.CORBA.BAD_PARAM();
		final org.omg.BiDirPolicy._BidirectionalPolicyStub stub = new org.omg.BiDirPolicy._BidirectionalPolicyStub();
		stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate() );
		return stub;
	}


	/** 
	* Narrows the passed <code>CORBA.Object</code> down to a <code>BidirectionalPolicy</code> object reference, without checking if the passed <code>CORBA.Object</code> implements the <code>BidirectionalPolicy</code> interface
	* @param object the object reference to be narrowed down
	* @return a <code>BidirectionalPolicy</code> object reference narrowed down from <code>object</code>
	*/

	public static BidirectionalPolicy unchecked_narrow( final org.omg.CORBA.Object object )
	{
		if ( object == null )
			return null;
		if ( object instanceof org.omg.BiDirPolicy.BidirectionalPolicy )
			return (org.omg.BiDirPolicy.BidirectionalPolicy)object;
		final org.omg.BiDirPolicy._BidirectionalPolicyStub stub = new org.omg.BiDirPolicy._BidirectionalPolicyStub();
		stub._set_delegate( ((org.omg.CORBA.portable.ObjectImpl) object)._get_delegate() );
		return stub;
	}
}
