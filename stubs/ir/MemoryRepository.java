/*
 * Stand-in, not a real Interface Repository: a small in-memory repository server for the
 * project's IR client stubs, since none that does the work can be had (JacORB's own is read-only
 * and loads its contents from class files). Every definition is one generic Definition object,
 * served through JacORB's <Kind>POATie skeletons, so both the remote and the collocated paths of
 * the stubs reach it. It answers only what those stubs send, plus InterfaceDef.create_attribute
 * and Repository.get_primitive: definitions are really created, found, renamed, moved and
 * destroyed, and type codes are built from what was given. Nothing is kept on disk and no IDL is
 * parsed; the other operations of those interfaces throw NO_IMPLEMENT.
 */
package ir;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.AbstractInterfaceDef;
import org.omg.CORBA.AbstractInterfaceDefHelper;
import org.omg.CORBA.AliasDef;
import org.omg.CORBA.AliasDefHelper;
import org.omg.CORBA.AliasDefOperations;
import org.omg.CORBA.AliasDefPOATie;
import org.omg.CORBA.Any;
import org.omg.CORBA.ArrayDef;
import org.omg.CORBA.AttributeDef;
import org.omg.CORBA.AttributeDefHelper;
import org.omg.CORBA.AttributeDefOperations;
import org.omg.CORBA.AttributeDefPOATie;
import org.omg.CORBA.AttributeDescription;
import org.omg.CORBA.AttributeDescriptionHelper;
import org.omg.CORBA.AttributeMode;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ConstantDef;
import org.omg.CORBA.ConstantDefHelper;
import org.omg.CORBA.ConstantDescription;
import org.omg.CORBA.ConstantDescriptionHelper;
import org.omg.CORBA.Contained;
import org.omg.CORBA.ContainedHelper;
import org.omg.CORBA.Container;
import org.omg.CORBA.ContainerHelper;
import org.omg.CORBA.DefinitionKind;
import org.omg.CORBA.EnumDef;
import org.omg.CORBA.EnumDefHelper;
import org.omg.CORBA.ExceptionDef;
import org.omg.CORBA.ExceptionDefHelper;
import org.omg.CORBA.ExceptionDescription;
import org.omg.CORBA.ExceptionDescriptionHelper;
import org.omg.CORBA.ExtInitializer;
import org.omg.CORBA.ExtValueDef;
import org.omg.CORBA.ExtValueDefHelper;
import org.omg.CORBA.FixedDef;
import org.omg.CORBA.IDLType;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.Initializer;
import org.omg.CORBA.InterfaceDef;
import org.omg.CORBA.InterfaceDefHelper;
import org.omg.CORBA.InterfaceDefOperations;
import org.omg.CORBA.InterfaceDefPOATie;
import org.omg.CORBA.InterfaceDescription;
import org.omg.CORBA.InterfaceDescriptionHelper;
import org.omg.CORBA.LocalInterfaceDef;
import org.omg.CORBA.LocalInterfaceDefHelper;
import org.omg.CORBA.ModuleDef;
import org.omg.CORBA.ModuleDefHelper;
import org.omg.CORBA.ModuleDescription;
import org.omg.CORBA.ModuleDescriptionHelper;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NativeDef;
import org.omg.CORBA.NativeDefHelper;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OperationDef;
import org.omg.CORBA.OperationMode;
import org.omg.CORBA.ParameterDescription;
import org.omg.CORBA.PrimitiveDef;
import org.omg.CORBA.PrimitiveDefHelper;
import org.omg.CORBA.PrimitiveDefOperations;
import org.omg.CORBA.PrimitiveDefPOATie;
import org.omg.CORBA.PrimitiveKind;
import org.omg.CORBA.Repository;
import org.omg.CORBA.RepositoryHelper;
import org.omg.CORBA.RepositoryOperations;
import org.omg.CORBA.RepositoryPOATie;
import org.omg.CORBA.SequenceDef;
import org.omg.CORBA.StringDef;
import org.omg.CORBA.StructDef;
import org.omg.CORBA.StructDefHelper;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeDescription;
import org.omg.CORBA.TypeDescriptionHelper;
import org.omg.CORBA.UnionDef;
import org.omg.CORBA.UnionDefHelper;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.UserException;
import org.omg.CORBA.ValueBoxDef;
import org.omg.CORBA.ValueBoxDefHelper;
import org.omg.CORBA.ValueBoxDefOperations;
import org.omg.CORBA.ValueBoxDefPOATie;
import org.omg.CORBA.ValueDef;
import org.omg.CORBA.ValueDefHelper;
import org.omg.CORBA.ValueDescription;
import org.omg.CORBA.ValueDescriptionHelper;
import org.omg.CORBA.WstringDef;
import org.omg.CORBA.InterfaceDefPackage.FullInterfaceDescription;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public final class MemoryRepository {
    /** TCKind values of the PrimitiveKinds, indexed by PrimitiveKind value. */
    private static final int[] TC_KINDS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 18, 14, 23, 24, 25, 26, 27, 29};

    private final ORB orb;
    private final POA poa;
    private final Definition root;
    private final Definition[] primitives = new Definition[TC_KINDS.length];

    private MemoryRepository(ORB orb) throws UserException {
        this.orb = orb;
        poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        root = new Definition(DefinitionKind.dk_Repository, "Repository", "", "", "", null);
    }

    /** Starts an empty repository in orb's root POA and returns the reference of its root. */
    public static Repository start(ORB orb) throws UserException {
        return RepositoryHelper.unchecked_narrow(new MemoryRepository(orb).root.ref);
    }

    private final class Definition implements RepositoryOperations, InterfaceDefOperations, AliasDefOperations,
            ValueBoxDefOperations, AttributeDefOperations, PrimitiveDefOperations {
        final DefinitionKind kind;
        /** Name of the IDL interface of this kind, as in its repository id. */
        final String type;
        String id, name, version;
        /** Null for the repository and the primitives, which no container holds. */
        Definition container;
        final List<Definition> contents = new ArrayList<>();
        /** What the create operation was given, as far as type and describe need it. */
        IDLType typeDef;
        java.lang.Object members;
        Any value;
        AttributeMode mode;
        PrimitiveKind primitive;
        InterfaceDef[] bases = new InterfaceDef[0];
        ValueDescription valueDescription;
        final Servant servant;
        final org.omg.CORBA.Object ref;

        Definition(DefinitionKind kind, String type, String id, String name, String version, Definition container) {
            this.kind = kind;
            this.type = type;
            this.id = id;
            this.name = name;
            this.version = version;
            this.container = container;
            if (container != null) {
                container.contents.add(this);
            }
            servant = tie();
            ref = servant._this_object(orb);
        }

        private Servant tie() {
            switch (kind.value()) {
                case DefinitionKind._dk_Repository:
                    return new RepositoryPOATie(this);
                case DefinitionKind._dk_Alias:
                    return new AliasDefPOATie(this);
                case DefinitionKind._dk_ValueBox:
                    return new ValueBoxDefPOATie(this);
                case DefinitionKind._dk_Attribute:
                    return new AttributeDefPOATie(this);
                case DefinitionKind._dk_Primitive:
                    return new PrimitiveDefPOATie(this);
                default:
                    // InterfaceDef's skeleton answers the Container, Contained and IDLType
                    // operations that every other kind needs, under the kind's own repository id.
                    return new InterfaceDefPOATie(this) {
                        public String[] _all_interfaces(POA p, byte[] oid) {
                            String[] ids = super._all_interfaces(p, oid).clone();
                            ids[0] = "IDL:omg.org/CORBA/" + type + ":1.0";
                            return ids;
                        }
                    };
            }
        }

        /**
         * Neither the id nor the name is checked against what exists. A real Interface Repository
         * rejects, with BAD_PARAM, an id already in the repository or a name already used in the
         * container; this stub keeps both copies, and lookup then returns the last one added.
         */
        private Definition added(DefinitionKind kind, String type, String id, String name, String version) {
            return new Definition(kind, type, id, name, version, this);
        }

        // IRObject

        public DefinitionKind def_kind() {
            return kind;
        }

        public void destroy() {
            if (container == null) {
                throw new BAD_INV_ORDER(2, CompletionStatus.COMPLETED_NO);
            }
            container.contents.remove(this);
            deactivate();
        }

        private void deactivate() {
            for (Definition d : contents) {
                d.deactivate();
            }
            try {
                poa.deactivate_object(poa.reference_to_id(ref));
            } catch (UserException e) {
                throw new INTERNAL(e.toString());
            }
        }

        // Contained

        public String id() {
            return id;
        }

        public void id(String id) {
            this.id = id;
        }

        public String name() {
            return name;
        }

        public void name(String name) {
            this.name = name;
        }

        public String version() {
            return version;
        }

        public void version(String version) {
            this.version = version;
        }

        public Container defined_in() {
            return ContainerHelper.unchecked_narrow(container.ref);
        }

        public String absolute_name() {
            return container == null ? "" : container.absolute_name() + "::" + name;
        }

        public Repository containing_repository() {
            return RepositoryHelper.unchecked_narrow(root.ref);
        }

        public org.omg.CORBA.ContainedPackage.Description describe() {
            Any any = orb.create_any();
            String in = container.id;
            switch (kind.value()) {
                case DefinitionKind._dk_Module:
                    ModuleDescriptionHelper.insert(any, new ModuleDescription(name, id, in, version));
                    break;
                case DefinitionKind._dk_Constant:
                    ConstantDescriptionHelper.insert(any, new ConstantDescription(name, id, in, version, type(), value));
                    break;
                case DefinitionKind._dk_Exception:
                    ExceptionDescriptionHelper.insert(any, new ExceptionDescription(name, id, in, version, type()));
                    break;
                case DefinitionKind._dk_Attribute:
                    AttributeDescriptionHelper.insert(any, new AttributeDescription(name, id, in, version, type(), mode));
                    break;
                case DefinitionKind._dk_Interface:
                case DefinitionKind._dk_AbstractInterface:
                case DefinitionKind._dk_LocalInterface:
                    InterfaceDescriptionHelper.insert(any, new InterfaceDescription(name, id, in, version, ids(bases)));
                    break;
                case DefinitionKind._dk_Value:
                    ValueDescription v = valueDescription;
                    ValueDescriptionHelper.insert(any, new ValueDescription(name, id, v.is_abstract, v.is_custom, in, version,
                            v.supported_interfaces, v.abstract_base_values, v.is_truncatable, v.base_value));
                    break;
                default:
                    TypeDescriptionHelper.insert(any, new TypeDescription(name, id, in, version, type()));
            }
            return new org.omg.CORBA.ContainedPackage.Description(kind, any);
        }

        public void move(Container new_container, String new_name, String new_version) {
            Definition to = root.find(new_container);
            if (to == null) {
                throw new BAD_PARAM(4, CompletionStatus.COMPLETED_NO);
            }
            container.contents.remove(this);
            container = to;
            to.contents.add(this);
            name = new_name;
            version = new_version;
        }

        private Definition find(org.omg.CORBA.Object other) {
            if (ref._is_equivalent(other)) {
                return this;
            }
            for (Definition d : contents) {
                Definition found = d.find(other);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        private String[] ids(Contained[] refs) {
            String[] ids = new String[refs.length];
            for (int i = 0; i < refs.length; i++) {
                ids[i] = refs[i].id();
            }
            return ids;
        }

        // Container

        public Contained lookup(String search_name) {
            Definition d = search_name.startsWith("::") ? root : this;
            for (String part : search_name.substring(search_name.startsWith("::") ? 2 : 0).split("::")) {
                Definition next = null;
                for (Definition c : d.contents) {
                    if (c.name.equals(part)) {
                        next = c;
                    }
                }
                if (next == null) {
                    return null;
                }
                d = next;
            }
            return ContainedHelper.unchecked_narrow(d.ref);
        }

        /**
         * exclude_inherited is ignored here and in lookup_name, and base interfaces are never
         * searched, so an interface's contents are only what was created in it. A real repository
         * also returns inherited members when the flag is false.
         */
        public Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited) {
            return contained(collect(null, 1, limit_type, new ArrayList<>()));
        }

        public Contained[] lookup_name(String search_name, int levels_to_search, DefinitionKind limit_type, boolean exclude_inherited) {
            return contained(collect(search_name, levels_to_search, limit_type, new ArrayList<>()));
        }

        public org.omg.CORBA.ContainerPackage.Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs) {
            List<Definition> found = collect(null, 1, limit_type, new ArrayList<>());
            int n = max_returned_objs < 0 ? found.size() : Math.min(max_returned_objs, found.size());
            org.omg.CORBA.ContainerPackage.Description[] descriptions = new org.omg.CORBA.ContainerPackage.Description[n];
            for (int i = 0; i < n; i++) {
                Definition d = found.get(i);
                descriptions[i] = new org.omg.CORBA.ContainerPackage.Description(ContainedHelper.unchecked_narrow(d.ref), d.kind, d.describe().value);
            }
            return descriptions;
        }

        /** Definitions named name (any name if null) of kind limit, down levels levels (-1 for all). */
        private List<Definition> collect(String name, int levels, DefinitionKind limit, List<Definition> found) {
            for (Definition d : contents) {
                if ((name == null || d.name.equals(name))
                        && (limit.value() == DefinitionKind._dk_all || limit.value() == d.kind.value())) {
                    found.add(d);
                }
                if (levels != 1) {
                    d.collect(name, levels - 1, limit, found);
                }
            }
            return found;
        }

        private Contained[] contained(List<Definition> found) {
            Contained[] refs = new Contained[found.size()];
            for (int i = 0; i < refs.length; i++) {
                refs[i] = ContainedHelper.unchecked_narrow(found.get(i).ref);
            }
            return refs;
        }

        public ModuleDef create_module(String id, String name, String version) {
            return ModuleDefHelper.unchecked_narrow(added(DefinitionKind.dk_Module, "ModuleDef", id, name, version).ref);
        }

        public ConstantDef create_constant(String id, String name, String version, IDLType type, Any value) {
            Definition d = added(DefinitionKind.dk_Constant, "ConstantDef", id, name, version);
            d.typeDef = type;
            d.value = value;
            return ConstantDefHelper.unchecked_narrow(d.ref);
        }

        public StructDef create_struct(String id, String name, String version, StructMember[] members) {
            Definition d = added(DefinitionKind.dk_Struct, "StructDef", id, name, version);
            d.members = members;
            return StructDefHelper.unchecked_narrow(d.ref);
        }

        public UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members) {
            Definition d = added(DefinitionKind.dk_Union, "UnionDef", id, name, version);
            d.typeDef = discriminator_type;
            d.members = members;
            return UnionDefHelper.unchecked_narrow(d.ref);
        }

        public EnumDef create_enum(String id, String name, String version, String[] members) {
            Definition d = added(DefinitionKind.dk_Enum, "EnumDef", id, name, version);
            d.members = members;
            return EnumDefHelper.unchecked_narrow(d.ref);
        }

        public AliasDef create_alias(String id, String name, String version, IDLType original_type) {
            Definition d = added(DefinitionKind.dk_Alias, "AliasDef", id, name, version);
            d.typeDef = original_type;
            return AliasDefHelper.unchecked_narrow(d.ref);
        }

        public InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces) {
            Definition d = added(DefinitionKind.dk_Interface, "InterfaceDef", id, name, version);
            d.bases = base_interfaces;
            return InterfaceDefHelper.unchecked_narrow(d.ref);
        }

        public ValueDef create_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, Initializer[] initializers) {
            return ValueDefHelper.unchecked_narrow(value("ValueDef", id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces));
        }

        public ExtValueDef create_ext_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, ExtInitializer[] initializers) {
            return ExtValueDefHelper.unchecked_narrow(value("ExtValueDef", id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces));
        }

        private org.omg.CORBA.Object value(String type, String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces) {
            Definition d = added(DefinitionKind.dk_Value, type, id, name, version);
            d.valueDescription = new ValueDescription(name, id, is_abstract, is_custom, this.id, version, ids(supported_interfaces),
                    ids(abstract_base_values), is_truncatable, base_value == null ? "" : base_value.id());
            return d.ref;
        }

        public ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def) {
            Definition d = added(DefinitionKind.dk_ValueBox, "ValueBoxDef", id, name, version);
            d.typeDef = original_type_def;
            return ValueBoxDefHelper.unchecked_narrow(d.ref);
        }

        public ExceptionDef create_exception(String id, String name, String version, StructMember[] members) {
            Definition d = added(DefinitionKind.dk_Exception, "ExceptionDef", id, name, version);
            d.members = members;
            return ExceptionDefHelper.unchecked_narrow(d.ref);
        }

        public NativeDef create_native(String id, String name, String version) {
            return NativeDefHelper.unchecked_narrow(added(DefinitionKind.dk_Native, "NativeDef", id, name, version).ref);
        }

        public AbstractInterfaceDef create_abstract_interface(String id, String name, String version, AbstractInterfaceDef[] base_interfaces) {
            Definition d = added(DefinitionKind.dk_AbstractInterface, "AbstractInterfaceDef", id, name, version);
            d.bases = base_interfaces;
            return AbstractInterfaceDefHelper.unchecked_narrow(d.ref);
        }

        public LocalInterfaceDef create_local_interface(String id, String name, String version, InterfaceDef[] base_interfaces) {
            Definition d = added(DefinitionKind.dk_LocalInterface, "LocalInterfaceDef", id, name, version);
            d.bases = base_interfaces;
            return LocalInterfaceDefHelper.unchecked_narrow(d.ref);
        }

        // IDLType, AliasDef, ValueBoxDef, AttributeDef, PrimitiveDef

        public TypeCode type() {
            switch (kind.value()) {
                case DefinitionKind._dk_Primitive:
                    return orb.get_primitive_tc(TCKind.from_int(TC_KINDS[primitive.value()]));
                case DefinitionKind._dk_Alias:
                    return orb.create_alias_tc(id, name, typeDef.type());
                case DefinitionKind._dk_ValueBox:
                    return orb.create_value_box_tc(id, name, typeDef.type());
                case DefinitionKind._dk_Attribute:
                case DefinitionKind._dk_Constant:
                    return typeDef.type();
                case DefinitionKind._dk_Struct:
                    return orb.create_struct_tc(id, name, (StructMember[]) members);
                case DefinitionKind._dk_Exception:
                    return orb.create_exception_tc(id, name, (StructMember[]) members);
                case DefinitionKind._dk_Union:
                    return orb.create_union_tc(id, name, typeDef.type(), (UnionMember[]) members);
                case DefinitionKind._dk_Enum:
                    return orb.create_enum_tc(id, name, (String[]) members);
                case DefinitionKind._dk_Native:
                    return orb.create_native_tc(id, name);
                case DefinitionKind._dk_Interface:
                    return orb.create_interface_tc(id, name);
                case DefinitionKind._dk_AbstractInterface:
                    return orb.create_abstract_interface_tc(id, name);
                case DefinitionKind._dk_LocalInterface:
                    return orb.create_local_interface_tc(id, name);
                default:
                    throw new NO_IMPLEMENT();
            }
        }

        public IDLType original_type_def() {
            return typeDef;
        }

        public void original_type_def(IDLType original_type_def) {
            typeDef = original_type_def;
        }

        public IDLType type_def() {
            return typeDef;
        }

        public void type_def(IDLType type_def) {
            typeDef = type_def;
        }

        public AttributeMode mode() {
            return mode;
        }

        public void mode(AttributeMode mode) {
            this.mode = mode;
        }

        public PrimitiveKind kind() {
            return primitive;
        }

        // Repository and InterfaceDef

        public PrimitiveDef get_primitive(PrimitiveKind kind) {
            Definition d = primitives[kind.value()];
            if (d == null) {
                d = primitives[kind.value()] = new Definition(DefinitionKind.dk_Primitive, "PrimitiveDef", "", "", "", null);
                d.primitive = kind;
            }
            return PrimitiveDefHelper.unchecked_narrow(d.ref);
        }

        public AttributeDef create_attribute(String id, String name, String version, IDLType type, AttributeMode mode) {
            Definition d = added(DefinitionKind.dk_Attribute, "AttributeDef", id, name, version);
            d.typeDef = type;
            d.mode = mode;
            return AttributeDefHelper.unchecked_narrow(d.ref);
        }

        public InterfaceDef[] base_interfaces() {
            return bases;
        }

        public void base_interfaces(InterfaceDef[] base_interfaces) {
            bases = base_interfaces;
        }

        public Contained lookup_id(String search_id) {
            throw new NO_IMPLEMENT();
        }

        public TypeCode get_canonical_typecode(TypeCode tc) {
            throw new NO_IMPLEMENT();
        }

        public StringDef create_string(int bound) {
            throw new NO_IMPLEMENT();
        }

        public WstringDef create_wstring(int bound) {
            throw new NO_IMPLEMENT();
        }

        public SequenceDef create_sequence(int bound, IDLType element_type) {
            throw new NO_IMPLEMENT();
        }

        public ArrayDef create_array(int length, IDLType element_type) {
            throw new NO_IMPLEMENT();
        }

        public FixedDef create_fixed(short digits, short scale) {
            throw new NO_IMPLEMENT();
        }

        public boolean is_a(String interface_id) {
            throw new NO_IMPLEMENT();
        }

        public FullInterfaceDescription describe_interface() {
            throw new NO_IMPLEMENT();
        }

        public OperationDef create_operation(String id, String name, String version, IDLType result, OperationMode mode, ParameterDescription[] params, ExceptionDef[] exceptions, String[] contexts) {
            throw new NO_IMPLEMENT();
        }
    }
}
