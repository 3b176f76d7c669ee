/*
 * The README's example: a short program that uses the library as its users would, next to
 * JacORB. It writes and reads GIOP 1.2 message header and TargetAddress with the project's
 * helpers, calls a BidirectionalPolicy served in one ORB from a second ORB, and builds and reads
 * an Interface Repository entry in the in-memory repository stand-in. Both ORBs bind to
 * 127.0.0.1 and are shut down at the end.
 */
import java.util.Properties;

import ir.MemoryRepository;

import org.omg.BiDirPolicy.BOTH;
import org.omg.BiDirPolicy.BidirectionalPolicy;
import org.omg.BiDirPolicy.BidirectionalPolicyHelper;
import org.omg.BiDirPolicy.BidirectionalPolicyPOA;
import org.omg.BiDirPolicy.BIDIRECTIONAL_POLICY_TYPE;
import org.omg.CORBA.AliasDef;
import org.omg.CORBA.AliasDefHelper;
import org.omg.CORBA.Container;
import org.omg.CORBA.ContainerHelper;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PrimitiveKind;
import org.omg.CORBA.Repository;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.GIOP.MessageHeader_1_1;
import org.omg.GIOP.MessageHeader_1_2Helper;
import org.omg.GIOP.MsgType_1_1;
import org.omg.GIOP.MsgType_1_1Helper;
import org.omg.GIOP.TargetAddress;
import org.omg.GIOP.TargetAddressHelper;
import org.omg.GIOP.Version;
import org.omg.PortableServer.POAHelper;

public class Example
{
    /** A BidirectionalPolicy servant; copy serves a new one with the same value. */
    static class Bidir extends BidirectionalPolicyPOA
    {
        private final short value;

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
            return new Bidir ( value )._this ( _orb() );
        }

        public void destroy()
        {
        }
    }

    public static void main ( String[] args ) throws Exception
    {
        final Properties props = new Properties();
        props.setProperty ( "OAIAddr", "127.0.0.1" );
        final ORB server = ORB.init ( args, props );
        final ORB client = ORB.init ( args, props );
        POAHelper.narrow ( server.resolve_initial_references ( "RootPOA" ) ).the_POAManager().activate();

        // A GIOP 1.2 header and the target it addresses, through a CDR stream and back.
        final OutputStream out = client.create_output_stream();
        MessageHeader_1_2Helper.write ( out, new MessageHeader_1_1 ( "GIOP".toCharArray(), new Version ( ( byte ) 1, ( byte ) 2 ),
                ( byte ) 0, ( byte ) MsgType_1_1._Request, 64 ) );
        final TargetAddress target = new TargetAddress();
        target.object_key ( "example-key".getBytes ( "US-ASCII" ) );
        TargetAddressHelper.write ( out, target );
        final InputStream in = out.create_input_stream();
        final MessageHeader_1_1 header = MessageHeader_1_2Helper.read ( in );
        final TargetAddress address = TargetAddressHelper.read ( in );
        System.out.println ( "GIOP header: magic " + new String ( header.magic ) + ", version " + header.GIOP_version.major + "."
                + header.GIOP_version.minor + ", type " + MsgType_1_1Helper.type().member_name ( header.message_type )
                + ", size " + header.message_size );
        System.out.println ( "TargetAddress: discriminator " + address.discriminator() + ", object_key "
                + new String ( address.object_key(), "US-ASCII" ) );

        // A BidirectionalPolicy served by one ORB, called through the stub from the other.
        final BidirectionalPolicy policy = BidirectionalPolicyHelper.narrow (
                client.string_to_object ( server.object_to_string ( new Bidir ( BOTH.value )._this ( server ) ) ) );
        final Policy copy = policy.copy();
        System.out.println ( "BidirectionalPolicy: value " + policy.value() + " (BOTH), policy_type " + policy.policy_type()
                + ", copy's policy_type " + copy.policy_type() );

        // The Interface Repository stand-in: a module, an alias in it, looked up and read back.
        final Repository repository = MemoryRepository.start ( server );
        final Container root = ContainerHelper.narrow ( client.string_to_object ( server.object_to_string ( repository ) ) );
        root.create_module ( "IDL:Example:1.0", "Example", "1.0" );
        final Container module = ContainerHelper.narrow ( root.lookup ( "Example" ) );
        module.create_alias ( "IDL:Example/Count:1.0", "Count", "1.0", RepositoryHelper.narrow ( root ).get_primitive ( PrimitiveKind.pk_ulong ) );
        final AliasDef alias = AliasDefHelper.narrow ( root.lookup ( "Example::Count" ) );
        System.out.println ( "Interface Repository: " + alias.absolute_name() + " is " + alias.type() + " of "
                + alias.type().content_type() );

        client.shutdown ( true );
        client.destroy();
        server.shutdown ( true );
        server.destroy();
    }
}
