/*
 * Before each test, a fresh in-memory repository is activated on the server ORB and reached from
 * the client ORB through a Container stub, so definitions never carry over from one test to the
 * next. The helpers module and primitive make definitions through that stub. Tests then narrow
 * lookups to the project's stub classes and check each IR operation: reads and setters of
 * attributes, searches, describe payloads taken out of their Any, create for every definition
 * kind, move and destroy. One test instead uses a reference resolved in the server ORB itself, to
 * exercise collocated calls on the same repository.
 */
package org.omg.CORBA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.portable.ObjectImpl;

import ir.MemoryRepository;

/**
 * The IR client stubs against the in-memory repository stand-in, served by one ORB and called
 * from another.
 */
public class InterfaceRepositoryStubsTest
{
    private static LoopbackOrb server;
    private static LoopbackOrb client;

    /** The repository as the server sees it, and as the client does. */
    private Repository served;
    /**
     * The client-side stub on served, rebuilt before every test together with it.
     */
    private Container root;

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

    @Before
    public void newRepository() throws Exception
    {
        // Runs before every test, so each test starts with an empty repository.
        // irObjectStubReadsTheKindAndDestroys relies on this when it expects no contents after its
        // single destroy.
        served = MemoryRepository.start ( server.orb );
        root = ContainerHelper.narrow ( client.remote ( server, served ) );
    }

    /** The project's Container stub on a new module of that name in the root. */
    private Container module ( String name )
    {
        // The repository id is built from the name. For example, "M" gives "IDL:M:1.0". The module
        // is then looked up by its simple name relative to the root.
        root.create_module ( "IDL:" + name + ":1.0", name, "1.0" );
        return ContainerHelper.narrow ( root.lookup ( name ) );
    }

    private PrimitiveDef primitive ( PrimitiveKind kind )
    {
        // get_primitive belongs to Repository, not Container. Narrowing root works because the
        // object behind it is the repository itself.
        return RepositoryHelper.narrow ( root ).get_primitive ( kind );
    }

    @Test
    public void irObjectStubReadsTheKindAndDestroys()
    {
        // The module is created through the server-side reference and then reached from the
        // client. IRObjectHelper gives the base IRObject stub.
        final IRObject module = IRObjectHelper.narrow ( client.remote ( server, served.create_module ( "IDL:M:1.0", "M", "1.0" ) ) );
        assertTrue ( module instanceof _IRObjectStub );
        assertEquals ( DefinitionKind.dk_Module, module.def_kind() );
        module.destroy();
        // After destroy, both lookup and contents show that the module was removed from its
        // container.
        assertNull ( root.lookup ( "M" ) );
        assertEquals ( 0, root.contents ( DefinitionKind.dk_all, false ).length );
    }

    @Test
    public void containedStubReadsSetsDescribesAndMoves()
    {
        final Container m = module ( "M" );
        final Container n = module ( "N" );
        m.create_interface ( "IDL:M/I:1.0", "I", "1.0", new InterfaceDef[0] );
        final Contained i = ContainedHelper.narrow ( root.lookup ( "M::I" ) );
        assertTrue ( i instanceof _ContainedStub );
        assertEquals ( "IDL:M/I:1.0", i.id() );
        assertEquals ( "::M::I", i.absolute_name() );
        assertEquals ( "M", ContainedHelper.narrow ( i.defined_in() ).name() );
        // containing_repository returns the repository itself, so the comparison is by reference
        // equivalence with root.
        assertTrue ( i.containing_repository()._is_equivalent ( root ) );

        // Setting name and version changes what lookup and absolute_name report. absolute_name is
        // rebuilt from the new name, giving "::M::J".
        i.id ( "IDL:M/J:1.1" );
        i.name ( "J" );
        i.version ( "1.1" );
        assertEquals ( "J", i.name() );
        assertEquals ( "1.1", i.version() );
        assertEquals ( "::M::J", i.absolute_name() );
        final org.omg.CORBA.ContainedPackage.Description d = i.describe();
        assertEquals ( DefinitionKind.dk_Interface, d.kind );
        final InterfaceDescription desc = InterfaceDescriptionHelper.extract ( d.value );
        assertEquals ( "IDL:M/J:1.1", desc.id );
        // defined_in is the enclosing module's id, which renaming the interface leaves as it was.
        assertEquals ( "IDL:M:1.0", desc.defined_in );

        // move takes the new container, name and version all together. Afterwards the old path
        // resolves to nothing, and both the path and defined_in point to N.
        i.move ( n, "K", "2.0" );
        assertNull ( root.lookup ( "::M::J" ) );
        assertEquals ( "::N::K", ContainedHelper.narrow ( root.lookup ( "::N::K" ) ).absolute_name() );
        assertEquals ( "N", ContainedHelper.narrow ( i.defined_in() ).name() );
        assertEquals ( "2.0", i.version() );
    }

    @Test
    public void containerStubSearches()
    {
        final Container m = module ( "M" );
        m.create_module ( "IDL:M/X:1.0", "X", "1.0" );
        m.create_module ( "IDL:M/Inner:1.0", "Inner", "1.0" );
        final Container inner = ContainerHelper.narrow ( m.lookup ( "Inner" ) );
        inner.create_native ( "IDL:M/Inner/X:1.0", "X", "1.0" );

        // "Inner::X" is resolved relative to m. "::M::X" is absolute, so it resolves from the root
        // even when inner is asked.
        assertEquals ( "::M::Inner::X", ContainedHelper.narrow ( m.lookup ( "Inner::X" ) ).absolute_name() );
        assertEquals ( "::M::X", ContainedHelper.narrow ( inner.lookup ( "::M::X" ) ).absolute_name() );
        assertNull ( m.lookup ( "Nowhere" ) );

        // contents without inheritance lists only direct members, X and Inner, so Inner's native
        // is not counted. That is why the dk_Native filter finds none at this level.
        assertEquals ( 2, m.contents ( DefinitionKind.dk_all, false ).length );
        assertEquals ( 0, m.contents ( DefinitionKind.dk_Native, false ).length );
        // Searching from root to a depth of 2 reaches M's contents and finds only ::M::X. A depth
        // of -1 has no limit, so it also reaches ::M::Inner::X.
        assertEquals ( 1, root.lookup_name ( "X", 2, DefinitionKind.dk_all, false ).length );
        assertEquals ( 2, root.lookup_name ( "X", -1, DefinitionKind.dk_all, false ).length );
        // Filtering by kind leaves only the native, which sits one level deeper than the module X.
        final Contained[] natives = root.lookup_name ( "X", -1, DefinitionKind.dk_Native, false );
        assertEquals ( "::M::Inner::X", natives[0].absolute_name() );

        // The last argument caps how many descriptions come back: 1 returns a single one, and -1
        // returns all of them.
        assertEquals ( 1, m.describe_contents ( DefinitionKind.dk_all, false, 1 ).length );
        final org.omg.CORBA.ContainerPackage.Description[] all = m.describe_contents ( DefinitionKind.dk_all, false, -1 );
        assertEquals ( 2, all.length );
        // Results come in creation order, X and then Inner, so index 1 holds Inner's module
        // description.
        assertEquals ( "Inner", ModuleDescriptionHelper.extract ( all[1].value ).name );
        assertEquals ( "X", all[0].contained_object.name() );
    }

    @Test
    public void containerStubCreatesEveryKind() throws Exception
    {
        final Container m = module ( "M" );
        final IDLType longType = primitive ( PrimitiveKind.pk_long );
        final Any one = client.orb.create_any();
        one.insert_long ( 1 );
        final TypeCode tcLong = client.orb.get_primitive_tc ( TCKind.tk_long );
        final StructMember[] fields = { new StructMember ( "a", tcLong, null ) };
        final Any label = client.orb.create_any();
        label.insert_long ( 0 );
        // The interface is created first so that V and LI can name it. It also becomes the first
        // entry in the contents checked below.
        final InterfaceDef base = m.create_interface ( "IDL:M/I:1.0", "I", "1.0", new InterfaceDef[0] );

        m.create_constant ( "IDL:M/C:1.0", "C", "1.0", longType, one );
        m.create_struct ( "IDL:M/S:1.0", "S", "1.0", fields );
        m.create_union ( "IDL:M/U:1.0", "U", "1.0", longType, new UnionMember[] { new UnionMember ( "u", label, tcLong, null ) } );
        m.create_enum ( "IDL:M/E:1.0", "E", "1.0", new String[] { "RED", "GREEN" } );
        m.create_alias ( "IDL:M/A:1.0", "A", "1.0", longType );
        // The argument order is is_custom false, is_abstract true, no base value, and
        // is_truncatable false. The read-back below checks is_abstract and the supported
        // interface.
        m.create_value ( "IDL:M/V:1.0", "V", "1.0", false, true, null, false, new ValueDef[0], new InterfaceDef[] { base }, new Initializer[0] );
        m.create_value_box ( "IDL:M/B:1.0", "B", "1.0", longType );
        m.create_exception ( "IDL:M/X:1.0", "X", "1.0", fields );
        m.create_native ( "IDL:M/N:1.0", "N", "1.0" );
        m.create_abstract_interface ( "IDL:M/AI:1.0", "AI", "1.0", new AbstractInterfaceDef[0] );
        m.create_local_interface ( "IDL:M/LI:1.0", "LI", "1.0", new InterfaceDef[] { base } );
        // create_ext_value has the same argument order as create_value, but here is_truncatable is
        // true. The kinds table expects this definition to report dk_Value.
        m.create_ext_value ( "IDL:M/EV:1.0", "EV", "1.0", false, false, null, true, new ValueDef[0], new InterfaceDef[0], new ExtInitializer[0] );

        // Names and kinds follow creation order, so index k in these arrays matches made[k].
        final String[] names = { "I", "C", "S", "U", "E", "A", "V", "B", "X", "N", "AI", "LI", "EV" };
        final DefinitionKind[] kinds = { DefinitionKind.dk_Interface, DefinitionKind.dk_Constant, DefinitionKind.dk_Struct,
            DefinitionKind.dk_Union, DefinitionKind.dk_Enum, DefinitionKind.dk_Alias, DefinitionKind.dk_Value,
            DefinitionKind.dk_ValueBox, DefinitionKind.dk_Exception, DefinitionKind.dk_Native,
            DefinitionKind.dk_AbstractInterface, DefinitionKind.dk_LocalInterface, DefinitionKind.dk_Value };
        final Contained[] made = m.contents ( DefinitionKind.dk_all, false );
        assertEquals ( names.length, made.length );
        for ( int k = 0; k < names.length; k++ )
        {
            assertEquals ( names[k], made[k].name() );
            assertEquals ( kinds[k], made[k].def_kind() );
            // JacORB cannot marshal a tk_native type code, so a native's description cannot travel.
            if ( kinds[k] != DefinitionKind.dk_Native )
            {
                assertEquals ( kinds[k], made[k].describe().kind );
            }
        }
        // made[1] is C. Its constant Any carries the long 1 that was inserted above.
        assertEquals ( 1, ConstantDescriptionHelper.extract ( made[1].describe().value ).value.extract_long() );
        assertEquals ( TCKind.tk_struct, TypeDescriptionHelper.extract ( made[2].describe().value ).type.kind() );
        assertEquals ( TCKind.tk_union, TypeDescriptionHelper.extract ( made[3].describe().value ).type.kind() );
        // made[4] is E, whose TypeCode has two members, RED and GREEN.
        assertEquals ( 2, TypeDescriptionHelper.extract ( made[4].describe().value ).type.member_count() );
        final ValueDescription v = ValueDescriptionHelper.extract ( made[6].describe().value );
        assertTrue ( v.is_abstract );
        assertEquals ( "IDL:M/I:1.0", v.supported_interfaces[0] );
        assertEquals ( TCKind.tk_except, ExceptionDescriptionHelper.extract ( made[8].describe().value ).type.kind() );
        assertEquals ( "IDL:M/I:1.0", InterfaceDescriptionHelper.extract ( made[11].describe().value ).base_interfaces[0] );
        assertTrue ( ValueDescriptionHelper.extract ( made[12].describe().value ).is_truncatable );
    }

    @Test
    public void aliasAndValueBoxStubsFollowTheirOriginalType() throws Exception
    {
        // The alias is created on the root, so its absolute name has a single scope, "::A".
        final AliasDef alias = AliasDefHelper.narrow ( root.create_alias ( "IDL:A:1.0", "A", "1.0", primitive ( PrimitiveKind.pk_long ) ) );
        assertTrue ( alias instanceof _AliasDefStub );
        assertEquals ( TCKind.tk_alias, alias.type().kind() );
        assertEquals ( TCKind.tk_long, alias.type().content_type().kind() );
        // Replacing original_type_def rebuilds the alias TypeCode, so its content type changes
        // from tk_long to tk_string.
        alias.original_type_def ( primitive ( PrimitiveKind.pk_string ) );
        assertEquals ( PrimitiveKind.pk_string, PrimitiveDefHelper.narrow ( alias.original_type_def() ).kind() );
        assertEquals ( TCKind.tk_string, alias.type().content_type().kind() );
        assertEquals ( "::A", alias.absolute_name() );

        // The box wraps the alias, so its content type is the alias TypeCode with id "IDL:A:1.0".
        // It is not the long underneath.
        final ValueBoxDef box = ValueBoxDefHelper.narrow ( root.create_value_box ( "IDL:B:1.0", "B", "1.0", alias ) );
        assertTrue ( box instanceof _ValueBoxDefStub );
        assertEquals ( TCKind.tk_value_box, box.type().kind() );
        assertEquals ( "IDL:A:1.0", box.type().content_type().id() );
        // Changing the box's original type replaces that content type with double.
        box.original_type_def ( primitive ( PrimitiveKind.pk_double ) );
        assertEquals ( TCKind.tk_double, box.type().content_type().kind() );
        assertTrue ( box.original_type_def()._is_equivalent ( primitive ( PrimitiveKind.pk_double ) ) );
    }

    @Test
    public void attributeStubReadsAndSetsTypeAndMode()
    {
        final InterfaceDef i = InterfaceDefHelper.narrow ( root.create_interface ( "IDL:I:1.0", "I", "1.0", new InterfaceDef[0] ) );
        // The attribute lives inside interface I, so it is found by the scoped name "I::size".
        i.create_attribute ( "IDL:I/size:1.0", "size", "1.0", primitive ( PrimitiveKind.pk_ulong ), AttributeMode.ATTR_READONLY );
        final AttributeDef size = AttributeDefHelper.narrow ( root.lookup ( "I::size" ) );
        assertTrue ( size instanceof _AttributeDefStub );
        assertEquals ( TCKind.tk_ulong, size.type().kind() );
        assertEquals ( AttributeMode.ATTR_READONLY, size.mode() );
        // type_def and mode are both writable. Their new values show up in type(), type_def() and
        // in the describe payload.
        size.type_def ( primitive ( PrimitiveKind.pk_boolean ) );
        size.mode ( AttributeMode.ATTR_NORMAL );
        assertEquals ( TCKind.tk_boolean, size.type().kind() );
        assertEquals ( PrimitiveKind.pk_boolean, PrimitiveDefHelper.narrow ( size.type_def() ).kind() );
        assertEquals ( AttributeMode.ATTR_NORMAL, AttributeDescriptionHelper.extract ( size.describe().value ).mode );
    }

    @Test
    public void primitiveStubReadsKindAndType()
    {
        final PrimitiveDef p = PrimitiveDefHelper.narrow ( primitive ( PrimitiveKind.pk_longlong ) );
        assertTrue ( p instanceof _PrimitiveDefStub );
        assertEquals ( PrimitiveKind.pk_longlong, p.kind() );
        assertEquals ( TCKind.tk_longlong, p.type().kind() );
        assertEquals ( DefinitionKind.dk_Primitive, p.def_kind() );
    }

    @Test
    public void stubsCallACollocatedRepository() throws Exception
    {
        // Stringifying and destringifying within the server ORB itself gives a collocated
        // reference that is still of the Container stub class.
        final Container local = ContainerHelper.narrow ( server.remote ( server, served ) );
        assertTrue ( local instanceof _ContainerStub );
        assertTrue ( ( ( ObjectImpl ) local )._is_local() );
        local.create_alias ( "IDL:A:1.0", "A", "1.0", RepositoryHelper.narrow ( local ).get_primitive ( PrimitiveKind.pk_short ) );
        final AliasDef alias = AliasDefHelper.narrow ( local.lookup ( "A" ) );
        // Objects returned by collocated calls are local as well, so the whole test runs without
        // marshalling.
        assertTrue ( ( ( ObjectImpl ) alias )._is_local() );
        assertEquals ( TCKind.tk_short, alias.type().content_type().kind() );
        assertEquals ( "::A", alias.absolute_name() );
        // The deletion shows through root too, because both references lead to the same
        // repository.
        ContainedHelper.narrow ( alias ).destroy();
        assertNull ( root.lookup ( "A" ) );
    }

    @Test
    public void aDestroyedDefinitionIsGone()
    {
        final Container m = module ( "M" );
        // Destroying M also removes its nested module. A later call on the inner reference raises
        // OBJECT_NOT_EXIST.
        final Contained inner = ContainedHelper.narrow ( m.create_module ( "IDL:M/Inner:1.0", "Inner", "1.0" ) );
        root.lookup ( "M" ).destroy();
        assertNull ( root.lookup ( "M" ) );
        assertThrows ( OBJECT_NOT_EXIST.class, () -> inner.name() );
    }
}
