/*
 * Marshals LocateStatusType_1_2 into and out of Any values and portable streams. Each value
 * travels as an unsigned long equal to its integer code. insert tags the Any with the enum type
 * code before writing the value. extract checks that tag, and read then decodes the number through
 * from_int.
 */
package org.omg.GIOP;

public class LocateStatusType_1_2Helper
{
  public static void insert (org.omg.CORBA.Any a, org.omg.GIOP.LocateStatusType_1_2 that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static org.omg.GIOP.LocateStatusType_1_2 extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.MARSHAL();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // The type code is built lazily and cached. The six names must stay in the same order as the
    // int constants 0 to 5 of LocateStatusType_1_2, because an enum type code identifies its
    // members by position.
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      String[] _members0 = new String [6];
      _members0[0] = "UNKNOWN_OBJECT";
      _members0[1] = "OBJECT_HERE";
      _members0[2] = "OBJECT_FORWARD";
      _members0[3] = "OBJECT_FORWARD_PERM";
      _members0[4] = "LOC_SYSTEM_EXCEPTION";
      _members0[5] = "LOC_NEEDS_ADDRESSING_MODE";
      __typeCode = orb.create_enum_tc (org.omg.GIOP.LocateStatusType_1_2Helper.id (), "LocateStatusType_1_2", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:omg.org/GIOP/LocateStatusType_1_2:1.0";

  public static org.omg.GIOP.LocateStatusType_1_2 read (org.omg.CORBA.portable.InputStream istream)
  {
    // A received number above 5 makes from_int throw BAD_OPERATION instead of returning a value.
    return org.omg.GIOP.LocateStatusType_1_2.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.GIOP.LocateStatusType_1_2 value)
  {
    ostream.write_ulong (value.value ());
  }

}
