/*
 * Converts OctetSeq, an unbounded sequence of octets, between a Java byte array, CDR streams and
 * CORBA Any values. The wire form is an unsigned long length followed by the raw bytes. read takes
 * the bytes in chunks, into a buffer that grows only as data arrives. extract checks the Any's
 * type code against type and may cache the decoded holder in the Any.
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
 * Utility class for the OctetSeq IDL type.
 */

public class OctetSeqHelper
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

    private static TypeCode _tc = null;
    private static final String _id = "IDL:omg.org/IIOP/OctetSeq:1.0";

    public static void insert ( final Any a, final byte[] that )
    {
        a.insert_Streamable ( new OctetSeqHolder ( that ) );
    }

    public static byte[] extract ( final Any a )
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

                if ( _streamer instanceof OctetSeqHolder )
                {
                    return ( ( OctetSeqHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // Decodes once and keeps the holder in the Any, so a repeated extract returns the same
            // byte array.
            final OctetSeqHolder _holder =
                new OctetSeqHolder ( read ( a.create_input_stream() ) );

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

            // A sequence bound of 0 means unbounded; the alias gives it the OctetSeq id and name.
            _tc = orb.create_alias_tc ( _id,
                                        "OctetSeq",
                                        orb.create_sequence_tc ( 0, orb.get_primitive_tc ( org.omg.CORBA.TCKind.tk_octet ) ) );
        }

        return _tc;
    }


    public static String id()
    {
        return _id;
    }


    public static byte[] read ( final InputStream in )
    {
        // A ulong above 2147483647 becomes negative as an int and is rejected with MARSHAL.
        final int __length = in.read_ulong();

        if ( __length < 0 )
        {
            throw new MARSHAL();
        }

        // Grow with the data actually present in the stream.
        byte[] that = new byte[ Math.min ( __length, 8192 ) ];
        int __offset = 0;

        while ( __offset < __length )
        {
            // When the buffer is full, it doubles, capped at the declared length. Example with
            // length 20000: the buffer goes from 8192 bytes to 16384, then to 20000, reading 8192,
            // 8192 and 3616 bytes in turn.
            if ( __offset == that.length )
            {
                that = java.util.Arrays.copyOf ( that,
                        ( int ) Math.min ( __length, 2L * that.length ) );
            }

            // Each pass fills the whole free part of the buffer, so after the last pass __offset
            // equals __length and the array is exactly that long. A length of 0 returns an empty
            // array.
            final int __count = that.length - __offset;
            in.read_octet_array ( that, __offset, __count );
            __offset += __count;
        }

        return that;
    }


    public static void write ( final OutputStream out, final byte[] that )
    {
        // Length first, then all bytes in one call, the layout read expects.
        out.write_ulong ( that.length );
        out.write_octet_array ( that, 0, that.length );
    }

}
