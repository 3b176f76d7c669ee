/*
 * Converts the IIOP ProfileBody_1_0 struct, a version, host, port and object key, between its Java
 * object, CDR streams and CORBA Any values. read and write handle the four fields in the same
 * order as the struct members declared in type. They delegate the version to VersionHelper and the
 * key to OctetSeqHelper. type builds the struct type code once, under a lock shared with the other
 * helpers that use the same pattern, so the nested version and key type codes are built inside it.
 * extract rejects an Any of another type with MARSHAL.
 */
package org.omg.IIOP;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Utility class for the ProfileBody_1_0 IDL type.
 */

public class ProfileBody_1_0Helper
{

    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

    /**
     * Decides once at class load whether extract may treat the Any as an org.openorb.CORBA.Any; a
     * failed class lookup leaves the flag false.
     */
    static
    {
        boolean ret = false;
        try
        {
            java.lang.Class.forName ( "org.openorb.CORBA.Any" );
            ret = true;
        }
        catch ( java.lang.ClassNotFoundException ex )
        {
        }

        HAS_OPENORB = ret;
    }

    private static TypeCode _tc = null;
    /**
     * Set while the member type codes are being gathered; reset only after create_struct_tc
     * returns.
     */
    private static boolean _working = false;
    private static final String _id = "IDL:omg.org/IIOP/ProfileBody_1_0:1.0";

    public static void insert ( final org.omg.CORBA.Any a, final ProfileBody_1_0 that )
    {
        a.insert_Streamable ( new ProfileBody_1_0Holder ( that ) );
    }

    public static ProfileBody_1_0 extract ( final org.omg.CORBA.Any a )
    {
        if ( !a.type().equal ( type() ) )
        {
            throw new MARSHAL();
        }

        if ( HAS_OPENORB && ( a instanceof org.openorb.CORBA.Any ) )
        {
            org.openorb.CORBA.Any openorb_any = ( ( org.openorb.CORBA.Any ) a );

            // Reuse the stored holder if the Any still carries one.
            try
            {
                // A BAD_INV_ORDER from this call is ignored, and the value is decoded from the
                // Any's stream instead.
                final Streamable _streamer = openorb_any.extract_Streamable();

                if ( _streamer instanceof ProfileBody_1_0Holder )
                {
                    return ( ( ProfileBody_1_0Holder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // The decoded holder replaces the Any's content, so later extracts on this Any skip
            // decoding.
            final ProfileBody_1_0Holder _holder =
                new ProfileBody_1_0Holder ( read ( a.create_input_stream() ) );

            a.insert_Streamable ( _holder );
            return _holder.value;
        }

        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if ( _tc == null )
        {
            // Lock on the TypeCode class while building the type code.
            synchronized ( TypeCode.class )
            {
                // Recheck whether _tc was initialized meanwhile.
                if ( _tc != null )
                {
                    return _tc;
                }

                // Allow recursive definition.
                if ( _working )
                {
                    return ORB.init().create_recursive_tc ( _id );
                }

                _working = true;

                final ORB orb = ORB.init();
                final org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];

                _members[0] = new org.omg.CORBA.StructMember();
                _members[0].name = "iiop_version";
                // VersionHelper.type may build and cache its own type code here. The lock is
                // reentrant, so already holding it is no obstacle.
                _members[0].type = VersionHelper.type();

                _members[1] = new org.omg.CORBA.StructMember();
                _members[1].name = "host";
                _members[1].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_string );

                _members[2] = new org.omg.CORBA.StructMember();
                _members[2].name = "port";
                _members[2].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_ushort );

                _members[3] = new org.omg.CORBA.StructMember();
                _members[3].name = "object_key";
                _members[3].type = OctetSeqHelper.type();


                _tc = orb.create_struct_tc ( _id,
                                             "ProfileBody_1_0",
                                             _members );

                _working = false;
            }
        }

        return _tc;
    }


    public static String id()
    {
        return _id;
    }


    public static ProfileBody_1_0 read ( final InputStream in )
    {
        final ProfileBody_1_0 that = new ProfileBody_1_0();

        // The field order is iiop_version, host, port, object_key, the same as in write. The
        // version takes two octets, and the key is a length-prefixed octet sequence.
        that.iiop_version = VersionHelper.read ( in );
        that.host = in.read_string();
        // A port above 32767 arrives as a negative Java short; for example, 40000 arrives as
        // -25536.
        that.port = in.read_ushort();
        that.object_key = OctetSeqHelper.read ( in );

        return that;
    }


    public static void write ( final OutputStream out, final ProfileBody_1_0 that )
    {
        VersionHelper.write ( out, that.iiop_version );
        out.write_string ( that.host );
        out.write_ushort ( that.port );
        OctetSeqHelper.write ( out, that.object_key );
    }

}
