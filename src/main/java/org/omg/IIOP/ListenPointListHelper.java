/*
 * Converts ListenPointList, an alias for an unbounded sequence of ListenPoint structs, between a
 * Java array, CDR streams and CORBA Any values. The wire form is an unsigned long count followed
 * by that many ListenPoint encodings, each handled by ListenPointHelper. type builds the alias
 * type code on its first call and caches it.
 */
package org.omg.IIOP;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Utility class for the ListenPointList IDL type.
 */

public class ListenPointListHelper
{


    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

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

    /**
     * Stays null until the first call to type builds it.
     */
    private static TypeCode _tc = null;
    private static final String _id = "IDL:omg.org/IIOP/ListenPointList:1.0";

    public static void insert ( final Any a, final ListenPoint[] that )
    {
        a.insert_Streamable ( new ListenPointListHolder ( that ) );
    }

    /**
     * Rejects an Any with another type code by throwing MARSHAL. The holder cache is used only
     * when the org.openorb.CORBA.Any class was found at load.
     */
    public static ListenPoint[] extract ( final Any a )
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

                if ( _streamer instanceof ListenPointListHolder )
                {
                    return ( ( ListenPointListHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // Stores the decoded array back into the Any, so a second extract returns the same
            // array object.
            final ListenPointListHolder _holder =
                new ListenPointListHolder ( read ( a.create_input_stream() ) );

            a.insert_Streamable ( _holder );
            return _holder.value;
        }

        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if ( _tc == null )
        {
            final ORB orb = ORB.init();

            // The bound 0 makes the sequence unbounded, and the alias wraps it under the
            // ListenPointList name and id.
            _tc = orb.create_alias_tc ( _id,
                                        "ListenPointList",
                                        orb.create_sequence_tc ( 0, ListenPointHelper.type() ) );
        }

        return _tc;
    }


    public static String id()
    {
        return _id;
    }


    public static ListenPoint[] read ( final InputStream in )
    {
        // The ulong arrives as a Java int, so counts above 2147483647 turn negative and are
        // rejected below with MARSHAL.
        final int __length = in.read_ulong();

        if ( __length < 0 )
        {
            throw new MARSHAL();
        }

        // Grow with the data actually present in the stream.
        final java.util.ArrayList<ListenPoint> __list = new java.util.ArrayList<ListenPoint>();

        // A count of 0 skips the loop and returns an empty array; each entry is read with
        // ListenPointHelper in stream order.
        for ( int __index = 0; __index < __length; __index++ )
        {
            __list.add ( ListenPointHelper.read ( in ) );
        }

        return __list.toArray ( new ListenPoint[ __list.size() ] );
    }


    public static void write ( final OutputStream out, final ListenPoint[] that )
    {
        // Writes the count first so read knows how many elements follow; a null array throws
        // NullPointerException here.
        out.write_ulong ( that.length );

        for ( int __index = 0; __index < that.length; __index++ )
        {
            ListenPointHelper.write ( out, that[__index] );
        }
    }

}
