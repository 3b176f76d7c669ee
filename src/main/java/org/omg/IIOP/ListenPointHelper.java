/*
 * Converts the IIOP ListenPoint struct, a host string plus an unsigned short port, between its
 * Java object, CDR streams and CORBA Any values. read and write process host before port, the same
 * order as the members in type. ListenPointListHelper relies on read and write for each element of
 * a list, and on type for its element type code.
 */
package org.omg.IIOP;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Utility class for the ListenPoint IDL type.
 */

public class ListenPointHelper
{


    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

    /**
     * Load-time check for the org.openorb.CORBA.Any class; extract uses its holder cache only when
     * this check succeeded.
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
    private static boolean _working = false;
    /**
     * Repository id passed to the struct type code and, during re-entry, to create_recursive_tc.
     */
    private static final String _id = "IDL:omg.org/IIOP/ListenPoint:1.0";

    public static void insert ( final Any a, final ListenPoint that )
    {
        a.insert_Streamable ( new ListenPointHolder ( that ) );
    }

    /**
     * Throws MARSHAL when the Any's type code is not equal to this struct's; otherwise returns a
     * cached or freshly decoded ListenPoint.
     */
    public static ListenPoint extract ( final Any a )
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
                final Streamable _streamer = openorb_any.extract_Streamable();

                if ( _streamer instanceof ListenPointHolder )
                {
                    return ( ( ListenPointHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // Decodes from the Any's stream, then stores the holder so the next extract on the
            // same Any takes the cached path.
            final ListenPointHolder _holder =
                new ListenPointHolder ( read ( a.create_input_stream() ) );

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
                    // Another thread finished the build while this one waited for the lock.
                    return _tc;
                }

                // Allow recursive definition.
                if ( _working )
                {
                    return ORB.init().create_recursive_tc ( _id );
                }

                _working = true;

                final ORB orb = ORB.init();
                final StructMember[] _members = new StructMember[2];

                _members[0] = new StructMember();
                _members[0].name = "host";
                _members[0].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_string );

                _members[1] = new StructMember();
                _members[1].name = "port";
                // ushort maps to a Java short, so the port field holds the 16 bits as they are.
                _members[1].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_ushort );


                _tc = orb.create_struct_tc ( _id,
                                             "ListenPoint",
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


    public static ListenPoint read ( final InputStream in )
    {
        final ListenPoint that = new ListenPoint();

        that.host = in.read_string();
        // read_ushort returns a Java short, so ports above 32767 appear negative. Port 40000 reads
        // back as -25536, and writing -25536 sends 40000 again.
        that.port = in.read_ushort();

        return that;
    }


    public static void write ( final OutputStream out, final ListenPoint that )
    {
        // Host first, then port, mirroring read.
        out.write_string ( that.host );
        out.write_ushort ( that.port );
    }

}
