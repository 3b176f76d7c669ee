/*
 * Converts the two-octet GIOP Version struct between its Java object, CDR streams and CORBA Any
 * values, and builds its struct type code lazily. read and write handle major then minor, matching
 * the member order in type. A Version of 1.2 goes on the wire as the octet 1 followed by the octet
 * 2. extract first compares the Any's type code with type and throws MARSHAL on a mismatch.
 */
package org.omg.GIOP;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Utility class for the Version IDL type.
 */

public class VersionHelper
{

    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

    /**
     * Checks once at class load whether the org.openorb.CORBA.Any class can be loaded; only then
     * does extract try the holder cached inside the Any.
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
     * True only during construction in type, letting a nested call return a recursive type code
     * rather than recursing without end.
     */
    private static boolean _working = false;
    private static final String _id = "IDL:omg.org/GIOP/Version:1.0";

    public static void insert ( final Any a, final Version that )
    {
        a.insert_Streamable ( new VersionHolder ( that ) );
    }

    public static Version extract ( final Any a )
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

                if ( _streamer instanceof VersionHolder )
                {
                    return ( ( VersionHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // Reached when the Any held no VersionHolder or refused extract_Streamable with
            // BAD_INV_ORDER. Storing the decoded holder back avoids decoding again next time.
            final VersionHolder _holder =
                new VersionHolder ( read ( a.create_input_stream() ) );

            a.insert_Streamable ( _holder );
            return _holder.value;
        }

        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        // After the first successful build, this check skips the lock altogether.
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
                // The member order here fixes the field order that read and write must follow.
                final org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

                _members[0] = new org.omg.CORBA.StructMember();
                _members[0].name = "major";
                _members[0].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_octet );

                _members[1] = new org.omg.CORBA.StructMember();
                _members[1].name = "minor";
                _members[1].type = orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_octet );


                _tc = orb.create_struct_tc ( _id,
                                             "Version",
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


    public static Version read ( final InputStream in )
    {
        final Version that = new Version();

        // Octets are read in the same order write emits them; swapping these two lines would
        // exchange major and minor.
        that.major = in.read_octet();
        that.minor = in.read_octet();

        return that;
    }


    public static void write ( final OutputStream out, final Version that )
    {
        out.write_octet ( that.major );
        out.write_octet ( that.minor );
    }

}
