package org.omg.CORBA;

import java.util.Properties;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Test helper: a JacORB ORB bound to loopback, with its root POA active.
 */
public final class LoopbackOrb
{
    public final ORB orb;
    public final POA poa;

    public LoopbackOrb() throws Exception
    {
        final Properties props = new Properties();
        props.setProperty ( "OAIAddr", "127.0.0.1" );
        orb = ORB.init ( new String[0], props );
        poa = POAHelper.narrow ( orb.resolve_initial_references ( "RootPOA" ) );
        poa.the_POAManager().activate();
    }

    /** The object that server serves, as this ORB sees it through a stringified IOR. */
    public org.omg.CORBA.Object remote ( final LoopbackOrb server, final org.omg.CORBA.Object served )
    {
        return orb.string_to_object ( server.orb.object_to_string ( served ) );
    }

    public void shutdown()
    {
        orb.shutdown ( true );
        orb.destroy();
    }
}
