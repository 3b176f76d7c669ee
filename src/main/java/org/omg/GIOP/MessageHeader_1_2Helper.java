/*
 * Treats MessageHeader_1_2 as an alias of MessageHeader_1_1. Values are MessageHeader_1_1 objects,
 * and read and write hand off to MessageHeader_1_1Helper. type() wraps the 1.1 struct type code in
 * an alias type code under this helper's own repository id, and insert and extract use that alias
 * type code for the Any.
 */
package org.omg.GIOP;

public class MessageHeader_1_2Helper
{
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
  /**
   * Unlike the struct helpers, insert writes the bytes into the Any at once under the alias type
   * code instead of storing a holder.
   */
  public static void insert (org.omg.CORBA.Any a, org.omg.GIOP.MessageHeader_1_1 that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static org.omg.GIOP.MessageHeader_1_1 extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.portable.Streamable _s = oa.extract_Streamable ();
          // The cached-holder check looks for MessageHeader_1_1Holder, the holder of the aliased
          // struct, since this alias has no value class of its own.
          if  (_s instanceof org.omg.GIOP.MessageHeader_1_1Holder)
            return ((org.omg.GIOP.MessageHeader_1_1Holder)_s).value;
        }
        catch (org.omg.CORBA.BAD_INV_ORDER ex)
        {
        }
        org.omg.GIOP.MessageHeader_1_1Holder _h = new org.omg.GIOP.MessageHeader_1_1Holder (read (a.create_input_stream ()));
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
   * Same re-entry guard as the struct helpers. It is set only around the create_alias_tc call.
   */
  private static boolean __active = false;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( id() );
          }
          __active = true;
          // MessageHeader_1_1Helper.type() runs here while this thread already holds the
          // TypeCode.class lock; it takes that same lock again, which Java monitors allow the same
          // thread to do.
          __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (org.omg.GIOP.MessageHeader_1_2Helper.id (), "MessageHeader_1_2", org.omg.GIOP.MessageHeader_1_1Helper.type ());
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

  private static final String _id = "IDL:omg.org/GIOP/MessageHeader_1_2:1.0";

  public static org.omg.GIOP.MessageHeader_1_1 read (org.omg.CORBA.portable.InputStream istream)
  {
    // An alias adds no fields, so the bytes are exactly those of a MessageHeader_1_1.
    return org.omg.GIOP.MessageHeader_1_1Helper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.GIOP.MessageHeader_1_1 value)
  {
    org.omg.GIOP.MessageHeader_1_1Helper.write (ostream, value);
  }

}
