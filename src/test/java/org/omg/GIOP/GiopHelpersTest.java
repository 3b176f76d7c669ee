/*
 * Tests the GIOP helper classes with CDR round trips and Any insert and extract. They cover
 * message headers for versions 1.0, 1.1 and 1.2, the message-type and locate-status enums,
 * Version, and the TargetAddress union. They also check the range check in each enum's from_int.
 * One loopback ORB serves all tests. out() and any() return a new stream or Any on each call, so
 * no two checks share a buffer.
 */
package org.omg.GIOP;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.LoopbackOrb;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.IOP.TaggedProfile;

public class GiopHelpersTest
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

    private static OutputStream out()
    {
        return orb.orb.create_output_stream();
    }

    private static Any any()
    {
        return orb.orb.create_any();
    }

    @Test
    public void messageHeadersRoundTripThroughCdrAndAny()
    {
        // Version 1.0 headers carry a boolean byte_order where 1.1 headers carry octet flags.
        final MessageHeader_1_0 h0 = new MessageHeader_1_0 ( "GIOP".toCharArray(), new Version ( ( byte ) 1, ( byte ) 0 ),
                true, ( byte ) MsgType_1_0._Reply, 42 );
        OutputStream out = out();
        MessageHeader_1_0Helper.write ( out, h0 );
        final MessageHeader_1_0 r0 = MessageHeader_1_0Helper.read ( out.create_input_stream() );
        assertArrayEquals ( "GIOP".toCharArray(), r0.magic );
        assertEquals ( 0, r0.GIOP_version.minor );
        assertTrue ( r0.byte_order );
        // message_type is held as an octet. from_int maps it back to the enum's shared constant,
        // which is why assertSame applies.
        assertSame ( MsgType_1_0.Reply, MsgType_1_0.from_int ( r0.message_type ) );
        assertEquals ( 42, r0.message_size );
        Any a = any();
        MessageHeader_1_0Helper.insert ( a, h0 );
        assertEquals ( 42, MessageHeader_1_0Helper.extract ( a ).message_size );

        final MessageHeader_1_1 h1 = new MessageHeader_1_1 ( "GIOP".toCharArray(), new Version ( ( byte ) 1, ( byte ) 1 ),
                ( byte ) 2, ( byte ) MsgType_1_1._Fragment, 7 );
        a = any();
        MessageHeader_1_1Helper.insert ( a, h1 );
        assertEquals ( 2, MessageHeader_1_1Helper.extract ( a ).flags );

        // 1.2 is an alias of the 1.1 struct: same wire form, its own type code in an Any.
        out = out();
        // Writing with the 1.2 helper and reading with the 1.1 helper works because both have the
        // same wire form.
        MessageHeader_1_2Helper.write ( out, h1 );
        final MessageHeader_1_1 r2 = MessageHeader_1_1Helper.read ( out.create_input_stream() );
        assertSame ( MsgType_1_1.Fragment, MsgType_1_1.from_int ( r2.message_type ) );
        a = any();
        MessageHeader_1_2Helper.insert ( a, h1 );
        assertEquals ( TCKind.tk_alias, a.type().kind() );
        assertEquals ( 7, MessageHeader_1_2Helper.extract ( a ).message_size );

        a = any();
        MsgType_1_0Helper.insert ( a, MsgType_1_0.MessageError );
        assertSame ( MsgType_1_0.MessageError, MsgType_1_0Helper.extract ( a ) );
        a = any();
        MsgType_1_1Helper.insert ( a, MsgType_1_1.Fragment );
        assertSame ( MsgType_1_1.Fragment, MsgType_1_1Helper.extract ( a ) );
    }

    @Test
    public void versionGoesOutMajorThenMinor()
    {
        final OutputStream out = out();
        // Reading the octets raw shows major first, minor second, with nothing between them.
        VersionHelper.write ( out, new Version ( ( byte ) 1, ( byte ) 2 ) );
        final InputStream in = out.create_input_stream();
        assertEquals ( 1, in.read_octet() );
        assertEquals ( 2, in.read_octet() );
        final Any a = any();
        VersionHelper.insert ( a, new Version ( ( byte ) 1, ( byte ) 2 ) );
        assertEquals ( 2, VersionHelper.extract ( a ).minor );
    }

    @Test
    public void targetAddressBranches()
    {
        // There is one address per union branch. The last uses discriminator 5, which matches none
        // of the named branches.
        final TargetAddress key = new TargetAddress();
        key.object_key ( new byte[] { 1, 2, 3 } );
        final TargetAddress profile = new TargetAddress();
        profile.profile ( new TaggedProfile ( 9, new byte[] { 4 } ) );
        final TargetAddress ior = new TargetAddress();
        // The IOR carries the profile from the address above and selects index 1.
        ior.ior ( new IORAddressingInfo ( 1, new org.omg.IOP.IOR ( "IDL:x:1.0", new TaggedProfile[] { profile.profile() } ) ) );
        final TargetAddress other = new TargetAddress();
        other.__default ( ( short ) 5 );

        final OutputStream out = out();
        // All four unions go into one stream and are read back in the same order, so each read
        // must consume exactly what its write produced.
        for ( TargetAddress t : new TargetAddress[] { key, profile, ior, other } )
        {
            TargetAddressHelper.write ( out, t );
        }
        out.write_octet ( ( byte ) 77 );
        final InputStream in = out.create_input_stream();
        assertArrayEquals ( new byte[] { 1, 2, 3 }, TargetAddressHelper.read ( in ).object_key() );
        assertEquals ( 9, TargetAddressHelper.read ( in ).profile().tag );
        final TargetAddress readIor = TargetAddressHelper.read ( in );
        assertEquals ( 1, readIor.ior().selected_profile_index );
        assertEquals ( "IDL:x:1.0", readIor.ior().ior.type_id );
        // An unknown discriminator carries nothing after it: the next octet is the marker.
        assertEquals ( 5, TargetAddressHelper.read ( in ).discriminator() );
        assertEquals ( 77, in.read_octet() );

        final Any a = any();
        TargetAddressHelper.insert ( a, profile );
        // The Any round trip keeps the nested profile's data bytes.
        assertArrayEquals ( new byte[] { 4 }, TargetAddressHelper.extract ( a ).profile().profile_data );
    }

    @Test
    public void locateStatusTypesRoundTrip()
    {
        Any a = any();
        LocateStatusType_1_0Helper.insert ( a, LocateStatusType_1_0.OBJECT_FORWARD );
        assertSame ( LocateStatusType_1_0.OBJECT_FORWARD, LocateStatusType_1_0Helper.extract ( a ) );
        a = any();
        LocateStatusType_1_2Helper.insert ( a, LocateStatusType_1_2.LOC_NEEDS_ADDRESSING_MODE );
        assertSame ( LocateStatusType_1_2.LOC_NEEDS_ADDRESSING_MODE, LocateStatusType_1_2Helper.extract ( a ) );
    }

    @Test
    public void enumValuesPastTheLastAreBadOperation()
    {
        // These are the highest valid values: MessageError is 6, Fragment is 7 and
        // LOC_NEEDS_ADDRESSING_MODE is 5. One past each, and -1, throw BAD_OPERATION.
        assertSame ( MsgType_1_0.MessageError, MsgType_1_0.from_int ( 6 ) );
        assertSame ( MsgType_1_1.Fragment, MsgType_1_1.from_int ( 7 ) );
        assertSame ( LocateStatusType_1_2.LOC_NEEDS_ADDRESSING_MODE, LocateStatusType_1_2.from_int ( 5 ) );
        assertThrows ( BAD_OPERATION.class, () -> MsgType_1_0.from_int ( 7 ) );
        assertThrows ( BAD_OPERATION.class, () -> MsgType_1_0.from_int ( -1 ) );
        assertThrows ( BAD_OPERATION.class, () -> MsgType_1_1.from_int ( 8 ) );
        assertThrows ( BAD_OPERATION.class, () -> LocateStatusType_1_2.from_int ( 6 ) );
        final OutputStream out = out();
        // A ulong of 8 on the wire is one past Fragment. The helper's read maps it through the
        // same range check, which throws.
        out.write_ulong ( 8 );
        assertThrows ( BAD_OPERATION.class, () -> MsgType_1_1Helper.read ( out.create_input_stream() ) );
    }

    @Test
    public void extractFromAnAnyOfAnotherTypeIsMarshal()
    {
        final Any a = any();
        a.insert_long ( 1 );
        assertThrows ( MARSHAL.class, () -> MessageHeader_1_0Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> MessageHeader_1_1Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> MessageHeader_1_2Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> MsgType_1_0Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> MsgType_1_1Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> VersionHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> TargetAddressHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> LocateStatusType_1_0Helper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> LocateStatusType_1_2Helper.extract ( a ) );
        // A 1.1 header is not a 1.2 one, though their wire forms are the same.
        final Any h = any();
        // new Version() leaves major and minor at zero, which is enough here because only the
        // Any's type code is checked.
        MessageHeader_1_1Helper.insert ( h, new MessageHeader_1_1 ( "GIOP".toCharArray(), new Version(), ( byte ) 0, ( byte ) 0, 0 ) );
        assertThrows ( MARSHAL.class, () -> MessageHeader_1_2Helper.extract ( h ) );
    }
}
