/*
 * Marshals the five-field MessageHeader_1_0 struct. write and read handle the fields in one fixed
 * order: magic and GIOP_version go through their own helpers, and the other three use primitive
 * stream calls. type() describes the same members as a struct type code, and extract rejects any
 * Any whose type code differs. When the OpenORB Any class can be loaded, extract first tries to
 * reuse a holder already stored in the Any, and otherwise decodes the header and stores a holder
 * for later calls.
 */
package org.omg.GIOP;

public class MessageHeader_1_0Helper
{
  /**
   * Set once in the static initializer by trying to load the OpenORB Any class. A
   * ClassNotFoundException leaves it false, and extract then skips its OpenORB-specific branch.
   */
  private static final boolean HAS_OPENORB;
  static
  {
    /* determine once if openorb is in use */
    boolean has_openorb = false;
    try
    {
      Class.forName ("org.openorb.CORBA.Any");
      has_openorb = true;
    }
    catch (java.lang.ClassNotFoundException cnfe)
    {
    }
    HAS_OPENORB = has_openorb;
  }
  public static void insert (org.omg.CORBA.Any a, org.omg.GIOP.MessageHeader_1_0 that)
  {
    // Stores the value inside a holder rather than writing bytes now; the holder carries the
    // marshalling for this struct.
    a.insert_Streamable (new org.omg.GIOP.MessageHeader_1_0Holder (that));
  }

  public static org.omg.GIOP.MessageHeader_1_0 extract (org.omg.CORBA.Any a)
  {
    if (!a.type().equal(type()))
      throw new org.omg.CORBA.MARSHAL();
    if (HAS_OPENORB)
    {
      if (a instanceof org.openorb.CORBA.Any)
      {
        org.openorb.CORBA.Any oa = (org.openorb.CORBA.Any)a;
        try
        {
          // If the Any already holds a MessageHeader_1_0Holder, its value is returned with no
          // decoding. Two cases fall through to decoding from the stream: a BAD_INV_ORDER thrown
          // by extract_Streamable, or a holder of some other type.
          org.omg.CORBA.portable.Streamable _s = oa.extract_Streamable ();
          if  (_s instanceof org.omg.GIOP.MessageHeader_1_0Holder)
            return ((org.omg.GIOP.MessageHeader_1_0Holder)_s).value;
        }
        catch (org.omg.CORBA.BAD_INV_ORDER ex)
        {
        }
        org.omg.GIOP.MessageHeader_1_0Holder _h = new org.omg.GIOP.MessageHeader_1_0Holder (read (a.create_input_stream ()));
        // Putting the decoded header back into the Any as a holder lets a later extract from the
        // same Any take the path above.
        oa.insert_Streamable (_h);
        return _h.value;
      }
      else
        return read (a.create_input_stream ());
    }
    else
      return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True while type() is building the struct type code. If a nested helper call reaches type()
   * again during that build, it receives a recursive type code for this id instead of starting a
   * second build.
   */
  private static boolean __active = false;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This is a double check. The outer null test avoids locking once the code exists, and the
      // inner test keeps two threads that both saw null from each building it. The lock is on
      // TypeCode.class, which the other header helpers also use.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( id() );
          }
          __active = true;
          org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _members0[0] = new org.omg.CORBA.StructMember ();
          _members0[0].name = "magic";
          // Member type codes come from the nested helpers, and these calls run while __active is
          // true.
          _members0[0].type = org.omg.GIOP.MagicnHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember ();
          _members0[1].name = "GIOP_version";
          _members0[1].type = org.omg.GIOP.VersionHelper.type ();
          _members0[2] = new org.omg.CORBA.StructMember ();
          _members0[2].name = "byte_order";
          _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2].type = _tcOf_members0;
          _members0[3] = new org.omg.CORBA.StructMember ();
          _members0[3].name = "message_type";
          _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _members0[3].type = _tcOf_members0;
          _members0[4] = new org.omg.CORBA.StructMember ();
          _members0[4].name = "message_size";
          _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
          _members0[4].type = _tcOf_members0;
          __typeCode = orb.create_struct_tc (org.omg.GIOP.MessageHeader_1_0Helper.id (), "MessageHeader_1_0", _members0);
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:omg.org/GIOP/MessageHeader_1_0:1.0";

  public static org.omg.GIOP.MessageHeader_1_0 read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in this order: magic, GIOP_version, byte_order, message_type, message_size.
    // The order must match write and the member list in type(); moving one field would shift how
    // every later field is decoded.
    org.omg.GIOP.MessageHeader_1_0 value = new org.omg.GIOP.MessageHeader_1_0 ();
    value.magic = org.omg.GIOP.MagicnHelper.read (istream);
    value.GIOP_version = org.omg.GIOP.VersionHelper.read (istream);
    value.byte_order = istream.read_boolean ();
    value.message_type = istream.read_octet ();
    value.message_size = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.GIOP.MessageHeader_1_0 value)
  {
    org.omg.GIOP.MagicnHelper.write (ostream, value.magic);
    org.omg.GIOP.VersionHelper.write (ostream, value.GIOP_version);
    ostream.write_boolean (value.byte_order);
    ostream.write_octet (value.message_type);
    ostream.write_ulong (value.message_size);
  }

}
