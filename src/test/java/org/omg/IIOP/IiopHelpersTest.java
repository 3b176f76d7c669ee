/*
 * Round-trips IIOP structures through their helper classes in two ways: written to an ORB output
 * stream and read back from the input stream made from it, and inserted into and extracted from an
 * Any. The tests check that fields survive, including ports held in signed shorts, and that bad
 * input or an Any of another type raises MARSHAL. One LoopbackOrb serves every test; it is created
 * before the first and shut down after the last.
 */
package org.omg.IIOP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.LoopbackOrb;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IiopHelpersTest
{
    private static LoopbackOrb orb;

    @BeforeClass
    public static void start() throws Exception
    {
        orb = new LoopbackOrb();
    }

    @AfterClass
    public static void stop()
    {
        orb.shutdown();
    }

    @Test
    public void profileBodyCarriesAKeyLongerThan8192Bytes()
    {
        // 20000 bytes is well past 8192, so the sequence cannot fit in a small buffer. Casting
        // i*31 to byte wraps, e.g. i=9 gives 279, stored as 23, so a shifted or cut copy would not
        // compare equal.
        final byte[] key = new byte[20000];
        for ( int i = 0; i < key.length; i++ )
        {
            key[i] = ( byte ) ( i * 31 );
        }
        final ProfileBody_1_0 body = new ProfileBody_1_0 ( new Version ( ( byte ) 1, ( byte ) 0 ), "127.0.0.1", ( short ) 40000, key );
        final OutputStream out = orb.orb.create_output_stream();
        ProfileBody_1_0Helper.write ( out, body );
        final ProfileBody_1_0 back = ProfileBody_1_0Helper.read ( out.create_input_stream() );
        assertEquals ( "127.0.0.1", back.host );
        // 40000 is above Short.MAX_VALUE, so the cast stores -25536; masking with 0xffff turns the
        // read-back short into 40000 again.
        assertEquals ( 40000, back.port & 0xffff );
        assertArrayEquals ( key, back.object_key );

        final Any a = orb.orb.create_any();
        ProfileBody_1_0Helper.insert ( a, body );
        assertArrayEquals ( key, ProfileBody_1_0Helper.extract ( a ).object_key );
    }

    @Test
    public void octetSeqLengths()
    {
        final OutputStream out = orb.orb.create_output_stream();
        OctetSeqHelper.write ( out, new byte[0] );
        // A bare length prefix with no bytes after it, read after the empty sequence; the second
        // read of the same stream must raise MARSHAL.
        out.write_ulong ( 0x80000000 );
        final InputStream in = out.create_input_stream();
        assertEquals ( 0, OctetSeqHelper.read ( in ).length );
        assertThrows ( MARSHAL.class, () -> OctetSeqHelper.read ( in ) );

        final Any a = orb.orb.create_any();
        OctetSeqHelper.insert ( a, new byte[] { 5, 6 } );
        assertArrayEquals ( new byte[] { 5, 6 }, OctetSeqHelper.extract ( a ) );
    }

    @Test
    public void bidirServiceContextCarriesItsListenPoints()
    {
        final ListenPoint[] points = { new ListenPoint ( "127.0.0.1", ( short ) 2809 ), new ListenPoint ( "localhost", ( short ) 50000 ) };
        final OutputStream out = orb.orb.create_output_stream();
        BiDirIIOPServiceContextHelper.write ( out, new BiDirIIOPServiceContext ( points ) );
        final ListenPoint[] back = BiDirIIOPServiceContextHelper.read ( out.create_input_stream() ).listen_points;
        assertEquals ( 2, back.length );
        assertEquals ( "localhost", back[1].host );
        assertEquals ( 50000, back[1].port & 0xffff );

        Any a = orb.orb.create_any();
        BiDirIIOPServiceContextHelper.insert ( a, new BiDirIIOPServiceContext ( points ) );
        // 2809 fits in a short, so unlike 50000 above it needs no mask.
        assertEquals ( 2809, BiDirIIOPServiceContextHelper.extract ( a ).listen_points[0].port );
        a = orb.orb.create_any();
        ListenPointListHelper.insert ( a, points );
        assertEquals ( "127.0.0.1", ListenPointListHelper.extract ( a )[0].host );
        a = orb.orb.create_any();
        ListenPointHelper.insert ( a, points[1] );
        assertEquals ( "localhost", ListenPointHelper.extract ( a ).host );
    }

    @Test
    public void extractFromAnAnyOfAnotherTypeIsMarshal()
    {
        final Any a = orb.orb.create_any();
        // An Any holding a string: each helper's extract must reject it with MARSHAL, since its
        // type is not the helper's.
        a.insert_string ( "x" );
        assertThrows ( MARSHAL.class, () -> ProfileBody_1_0Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> OctetSeqHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> ListenPointHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> ListenPointListHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> BiDirIIOPServiceContextHelper.extract ( a ) );
    }
}
