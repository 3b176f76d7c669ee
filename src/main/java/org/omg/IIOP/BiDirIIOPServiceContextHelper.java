/*
 * Converts the BiDirIIOPServiceContext struct, whose single member is a list of listen points,
 * between its Java object, CDR streams and CORBA Any values. Encoding is delegated entirely to
 * ListenPointListHelper, so the wire form is just that list's count followed by its entries. type
 * builds the struct type code once, nesting the list's alias type code inside it. extract refuses
 * an Any whose type code differs.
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
 * Utility class for the BiDirIIOPServiceContext IDL type.
 */

public class BiDirIIOPServiceContextHelper
{

    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

    /**
     * Sets the flag from a one-time class lookup at load. A failure to find the class is swallowed
     * and leaves the flag false.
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
     * Guards type against re-entry on the same thread while the struct type code is under
     * construction.
     */
    private static boolean _working = false;
    private static final String _id = "IDL:omg.org/IIOP/BiDirIIOPServiceContext:1.0";

    public static void insert ( final Any a, final BiDirIIOPServiceContext that )
    {
        a.insert_Streamable ( new BiDirIIOPServiceContextHolder ( that ) );
    }

    public static BiDirIIOPServiceContext extract ( final Any a )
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
                // Any other Streamable falls through to decoding from the Any's input stream
                // below.
                final Streamable _streamer = openorb_any.extract_Streamable();

                if ( _streamer instanceof BiDirIIOPServiceContextHolder )
                {
                    return ( ( BiDirIIOPServiceContextHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            final BiDirIIOPServiceContextHolder _holder =
                new BiDirIIOPServiceContextHolder ( read ( a.create_input_stream() ) );

            // Replacing the Any's content with the decoded holder means a later extract returns
            // this same object instead of a new copy.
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
                final StructMember[] _members = new StructMember[1];

                _members[0] = new StructMember();
                _members[0].name = "listen_points";
                // Calling ListenPointListHelper.type here, while the lock is held, first builds
                // the nested list and element type codes if they do not exist yet.
                _members[0].type = ListenPointListHelper.type();


                _tc = orb.create_struct_tc ( _id,
                                             "BiDirIIOPServiceContext",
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


    public static BiDirIIOPServiceContext read ( final InputStream in )
    {
        final BiDirIIOPServiceContext that = new BiDirIIOPServiceContext();

        // A count of 0 on the wire yields an empty array, not null.
        that.listen_points = ListenPointListHelper.read ( in );

        return that;
    }


    public static void write ( final OutputStream out, final BiDirIIOPServiceContext that )
    {
        // A null listen_points array throws NullPointerException, since the list writer reads its
        // length.
        ListenPointListHelper.write ( out, that.listen_points );
    }

}
