/*
 * Tests the BidirectionalPolicy stub, skeleton and helpers on two loopback ORBs that all tests
 * share: the server ORB hosts servants, and the client ORB turns their stringified references into
 * stubs through LoopbackOrb.remote. Each test activates its own servant with _this, so no test
 * depends on objects another test made. Plain is a Policy of a different type. It checks the
 * generic Policy stub and shows that narrow refuses a reference that is not a BidirectionalPolicy.
 * The helper tests carry both the object reference and the BidirectionalPolicyValue short through
 * an Any and through a CDR stream.
 */
package org.omg.BiDirPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LoopbackOrb;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyHelper;
import org.omg.CORBA.PolicyPOA;
import org.omg.CORBA._PolicyStub;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class BidirectionalPolicyTest
{
    private static LoopbackOrb server;
    private static LoopbackOrb client;

    /** A BidirectionalPolicy written on the project's skeleton; copy serves a new one. */
    static class Bidir extends BidirectionalPolicyPOA
    {
        final short value;
        /**
         * Set by destroy. Both ORBs run in this JVM, so a test can read this flag directly to
         * confirm that a destroy call made through a stub reached this servant object.
         */
        boolean destroyed;

        Bidir ( short value )
        {
            this.value = value;
        }

        public short value()
        {
            return value;
        }

        public int policy_type()
        {
            return BIDIRECTIONAL_POLICY_TYPE.value;
        }

        public Policy copy()
        {
            // copy activates a new servant with the same value on the ORB that serves this one, so
            // the caller gets back a reference to a separate object, not to this servant.
            return new Bidir ( value )._this ( _orb() );
        }

        public void destroy()
        {
            destroyed = true;
        }
    }

    /** A Policy of another type, on the host ORB's own skeleton. */
    static class Plain extends PolicyPOA
    {
        boolean destroyed;

        public int policy_type()
        {
            // The tests compare against this number to tell a Plain from a Bidir, whose
            // policy_type is BIDIRECTIONAL_POLICY_TYPE.value.
            return 1234;
        }

        public Policy copy()
        {
            return new Plain()._this ( _orb() );
        }

        public void destroy()
        {
            destroyed = true;
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        server = new LoopbackOrb();
        client = new LoopbackOrb();
    }

    @AfterClass
    public static void stop()
    {
        client.shutdown();
        server.shutdown();
    }

    @Test
    public void stubCallsAServantInAnotherOrb()
    {
        final Bidir servant = new Bidir ( BOTH.value );
        // The reference goes out as a stringified IOR and is read back by the client ORB, so
        // narrow yields the project's stub over a remote object rather than the servant itself.
        final BidirectionalPolicy policy = BidirectionalPolicyHelper.narrow ( client.remote ( server, servant._this ( server.orb ) ) );
        assertTrue ( policy instanceof _BidirectionalPolicyStub );
        // Not local, so every call below is marshalled through the skeleton instead of being
        // dispatched in process.
        assertFalse ( ( ( ObjectImpl ) policy )._is_local() );
        assertEquals ( BOTH.value, policy.value() );
        assertEquals ( BIDIRECTIONAL_POLICY_TYPE.value, policy.policy_type() );
        final Policy copy = policy.copy();
        assertEquals ( BIDIRECTIONAL_POLICY_TYPE.value, copy.policy_type() );
        // The copy comes back typed only as Policy, so it must be narrowed before value can be
        // called on it.
        assertEquals ( BOTH.value, BidirectionalPolicyHelper.narrow ( copy ).value() );
        policy.destroy();
        assertTrue ( servant.destroyed );
    }

    @Test
    public void stubCallsACollocatedServant()
    {
        final Bidir servant = new Bidir ( NORMAL.value );
        // _this on the same ORB that the stub is used from gives a collocated reference, so the
        // stub's local path is the one tested here.
        final BidirectionalPolicy policy = servant._this ( server.orb );
        assertTrue ( ( ( ObjectImpl ) policy )._is_local() );
        assertEquals ( NORMAL.value, policy.value() );
        assertEquals ( BIDIRECTIONAL_POLICY_TYPE.value, policy.policy_type() );
        assertEquals ( NORMAL.value, BidirectionalPolicyHelper.narrow ( policy.copy() ).value() );
        policy.destroy();
        assertTrue ( servant.destroyed );
    }

    @Test
    public void policyStubCallsAPolicyReference()
    {
        final Plain servant = new Plain();
        // PolicyHelper gives the base _PolicyStub. Because copy is declared to return Policy, the
        // copy's reference also comes back as a _PolicyStub.
        final Policy policy = PolicyHelper.narrow ( client.remote ( server, servant._this ( server.orb ) ) );
        assertTrue ( policy instanceof _PolicyStub );
        assertEquals ( 1234, policy.policy_type() );
        final Policy copy = policy.copy();
        assertTrue ( copy instanceof _PolicyStub );
        assertEquals ( 1234, copy.policy_type() );
        policy.destroy();
        assertTrue ( servant.destroyed );
    }

    @Test
    public void helpersCarryTheReferenceAndTheValue()
    {
        final BidirectionalPolicy served = new Bidir ( BOTH.value )._this ( server.orb );
        Any a = server.orb.create_any();
        // The Any holds the object reference. Extracting it gives a reference on which value()
        // calls the same servant.
        BidirectionalPolicyHelper.insert ( a, served );
        assertEquals ( BOTH.value, BidirectionalPolicyHelper.extract ( a ).value() );

        final OutputStream out = server.orb.create_output_stream();
        // The reference and then the short go into one stream. They must be read back in the same
        // order, and each read must consume exactly what its write produced.
        BidirectionalPolicyHelper.write ( out, served );
        BidirectionalPolicyValueHelper.write ( out, NORMAL.value );
        final org.omg.CORBA.portable.InputStream in = out.create_input_stream();
        assertEquals ( BOTH.value, BidirectionalPolicyHelper.read ( in ).value() );
        assertEquals ( NORMAL.value, BidirectionalPolicyValueHelper.read ( in ) );

        a = server.orb.create_any();
        BidirectionalPolicyValueHelper.insert ( a, BOTH.value );
        assertEquals ( BOTH.value, BidirectionalPolicyValueHelper.extract ( a ) );
        // A null reference narrows to null and does not throw.
        assertNull ( BidirectionalPolicyHelper.narrow ( null ) );
    }

    @Test
    public void narrowChecksTheTypeAndUncheckedNarrowDoesNot()
    {
        final org.omg.CORBA.Object plain = client.remote ( server, new Plain()._this ( server.orb ) );
        // narrow asks the remote Plain whether it is a BidirectionalPolicy and gets no, so it
        // throws BAD_PARAM. unchecked_narrow wraps the reference without asking.
        assertThrows ( BAD_PARAM.class, () -> BidirectionalPolicyHelper.narrow ( plain ) );
        final BidirectionalPolicy unchecked = BidirectionalPolicyHelper.unchecked_narrow ( plain );
        assertEquals ( 1234, unchecked.policy_type() );
    }

    @Test
    public void skeletonRefusesAnUnknownOperation() throws Exception
    {
        final ObjectImpl policy = ( ObjectImpl ) client.remote ( server, new Bidir ( BOTH.value )._this ( server.orb ) );
        // The Bidir skeleton has no operation by this name. The BAD_OPERATION it replies with is
        // raised on the client by _invoke.
        assertThrows ( BAD_OPERATION.class, () -> policy._invoke ( policy._request ( "no_such_operation", true ) ) );
    }

    @Test
    public void extractFromAnAnyOfAnotherTypeIsMarshal()
    {
        final Any a = server.orb.create_any();
        // The Any holds a bare ushort with the same number as BOTH. Both extracts still throw
        // MARSHAL, because each helper checks the Any's type code and not only its value.
        a.insert_ushort ( BOTH.value );
        assertThrows ( MARSHAL.class, () -> BidirectionalPolicyHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> BidirectionalPolicyValueHelper.extract ( a ) );
    }
}
