package org.omg.BiDirPolicy;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

public class BidirectionalPolicyValueHelper
{

	/** 
	* Inserts a new <code>short</code> into an <code>Any</code>
	* @param a the <code>Any</code> in which the short is inserted
	* @param that the short to be inserted into the <code>Any</code>
	*/

	public static void insert( Any a,
		short that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}

	/** 
	* Extracts a <code>short</code> from an <code>Any</code>
	* @param a the <code>Any</code> from which the short is extracted
	* @return the <code>short</code> extracted from the <code>Any</code>
	* @exception org.omg.CORBA.MARSHAL If the <code>TypeCode</code> of the <code>Any</code> does not match the <code>short</code> type or if the type is <code>short</code> but the value cannot be unmarshalled
	*/
	public static short extract( Any a )
	{
		if ( !a.type().equal( type() ) )
			throw new MARSHAL();
		return  read(a.create_input_stream());
	}
	
	private static org.omg.CORBA.TypeCode _tc = null;

	/** 
	* Returns the <code>TypeCode</code> of the <code>short</code>
	* @return the <code>TypeCode</code> for this type
	*/
	public static org.omg.CORBA.TypeCode type()
	{
		if ( _tc == null )
    {
      ORB orb = ORB.init();
			_tc = orb.create_alias_tc( id(), "BidirectionalPolicyValue", orb.get_primitive_tc(TCKind.tk_ushort));
    }
		return _tc;
	}

	private static final String _id = "IDL:omg.org/BiDirPolicy/BidirectionalPolicyValue:1.0";

	/** 
	* Returns the repository id of the type: <code>"IDL:omg.org/BiDirPolicy/BidirectionalPolicyValue:1.0"</code>
	* @return the repository id of this type
	*/
	public static String id()
	{
		return _id;
	}
	public static short read( final org.omg.CORBA.portable.InputStream in )
	{
		return in.read_ushort();
	}

	public static void write( final org.omg.CORBA.portable.OutputStream out, final short that )
	{
		out.write_ushort( that );
	}
}
