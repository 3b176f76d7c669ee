/*
 * Carries MsgType_1_0 values in Any objects and portable streams as an unsigned long holding the
 * enum's integer code. insert tags the Any with the enum type code and writes the value. extract
 * verifies that tag before read converts the number back with from_int.
 */
package org.omg.GIOP;

public class MsgType_1_0Helper
{
  public static void insert (org.omg.CORBA.Any a, org.omg.GIOP.MsgType_1_0 that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static org.omg.GIOP.MsgType_1_0 extract (org.omg.CORBA.Any a)
  {
    // Any whose type code is not this enum's raises MARSHAL before decoding starts.
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.MARSHAL();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and cached. The seven names follow the constants' codes 0 to 6, so a
    // member's position equals the number on the wire.
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      String[] _members0 = new String [7];
      _members0[0] = "Request";
      _members0[1] = "Reply";
      _members0[2] = "CancelRequest";
      _members0[3] = "LocateRequest";
      _members0[4] = "LocateReply";
      _members0[5] = "CloseConnection";
      _members0[6] = "MessageError";
      __typeCode = orb.create_enum_tc (org.omg.GIOP.MsgType_1_0Helper.id (), "MsgType_1_0", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:omg.org/GIOP/MsgType_1_0:1.0";

  public static org.omg.GIOP.MsgType_1_0 read (org.omg.CORBA.portable.InputStream istream)
  {
    // A decoded value of 7 or more throws BAD_OPERATION from from_int.
    return org.omg.GIOP.MsgType_1_0.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.GIOP.MsgType_1_0 value)
  {
    ostream.write_ulong (value.value ());
  }

}
