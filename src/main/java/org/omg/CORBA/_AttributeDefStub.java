/*
 * Client-side proxy for an interface repository attribute definition: each method either marshals
 * a request to a remote object or calls a servant in the same process. Every method follows the
 * same loop: while the reference is remote it builds a request, writes arguments with the matching
 * helper, invokes and reads the reply; when local it asks for the servant through the shared
 * operations class and calls it directly. Remarshal signals restart the loop, and user exceptions
 * in a reply become UNKNOWN. The static id list and the operations class set in the static
 * initializer are shared by all instances.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.Description;
import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Covers the attribute's own operations plus those inherited through Contained and IRObject, all
 * dispatched the same way; the servant is cast to whichever operations interface declares the
 * called method.
 */
public class _AttributeDefStub extends ObjectImpl	implements AttributeDef {
	
	/**
	 * Returns the static array itself, not a copy, so writing into the result changes the ids
	 * reported by every instance.
	 */
	public String[] _ids() {
		return _ids_list;
	}
	
	@Override
	public TypeCode type() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		// The loop exists only for retries: a RemarshalException from the remote path, or a null
		// servant from the local path, sends control back here to decide again whether the
		// reference is local.
		while (true) {
			// Locality is checked on every pass, so a reference whose locality changes between
			// retries switches from one path to the other.
			if (!(_is_local())) {
				try {
					// Attribute reads go out as the operation name prefixed with _get_, and true
					// asks for a reply because the value comes back in it.
					request = _request("_get_type", true);
					inStream = _invoke(request);
					// The value is read from the reply stream before the finally block releases
					// that stream.
					return inStream.read_TypeCode();
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					// An attribute read declares no user exceptions, so any application exception
					// is reported as a system exception carrying its repository id.
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					// Runs on return, on retry and on throw; inStream is still null if _invoke
					// failed before returning a stream.
					_releaseReply(inStream);
				}
			} else {
				// The operations class tells the ORB which servant type the stub expects; a null
				// result means the servant cannot be used locally right now, so the loop retries.
				servantObject = _servant_preinvoke("_get_type",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		// Reached only after the local path broke out with a non-null servant, which is why this
		// dereference is not guarded.
		AttributeDefOperations servant = (AttributeDefOperations) servantObject.servant;
		try {
			return servant.type();
		} finally {
			// Every successful preinvoke must be paired with postinvoke, even when the servant
			// throws, or the ORB's local call state is not released.
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public IDLType type_def() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					// Same remote shape as type(), except the reply holds an object reference
					// decoded by IDLTypeHelper instead of a TypeCode.
					request = _request("_get_type_def", true);
					inStream = _invoke(request);
					return IDLTypeHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_type_def",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		AttributeDefOperations servant = (AttributeDefOperations) servantObject.servant;
		try {
			// The getter and setter for type_def share the Java name and are told apart only by
			// their parameters.
			return servant.type_def();
		} finally {
			_servant_postinvoke(servantObject);
		}
	}

	@Override
	public void type_def(IDLType type) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					// Setters go out as _set_ plus the attribute name, and the new value is the
					// only argument in the request body.
					request = _request("_set_type_def", true);
					IDLTypeHelper.write(request, type);
					// The returned stream is kept only so the finally block can release it; a
					// setter reads nothing back.
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					// Retrying rebuilds the whole request, so the argument is marshalled again on
					// the next pass.
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_set_type_def",
						_opsClass);
				// Unlike the getters, the local setter path calls the servant inside the loop and
				// returns there instead of breaking out.
				if (servantObject == null) {
					continue;
				}
				AttributeDefOperations servant = (AttributeDefOperations) servantObject.servant;
				try {
					servant.type_def(type);
				} finally {
					// Released even if the servant's setter throws, keeping preinvoke and
					// postinvoke paired.
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}

	}

	public AttributeMode mode() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_mode", true);
					inStream = _invoke(request);
					// The mode is decoded from the reply by its helper as an enum value.
					return AttributeModeHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_mode",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		AttributeDefOperations servant = (AttributeDefOperations) servantObject.servant;
		try {
			return servant.mode();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public void mode(AttributeMode mode) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_set_mode", true);
					// The mode value is written by its helper as the request argument.
					AttributeModeHelper.write(request, mode);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_set_mode",
						_opsClass);
				if (servantObject == null) {
					continue;
				}
				AttributeDefOperations servant = (AttributeDefOperations) servantObject.servant;
				try {
					servant.mode(mode);
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}
	}

	@Override
	public String id() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_id", true);
					inStream = _invoke(request);
					// Repository ids travel as strings; the helper reads one from the reply.
					return RepositoryIdHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_id",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		// id() is declared by the Contained operations, so the servant is cast to that interface,
		// not to the attribute interface.
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.id();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public void id(String id) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_set_id", true);
					// The id is written as a string argument by the repository-id helper.
					RepositoryIdHelper.write(request, id);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_set_id",
						_opsClass);
				if (servantObject == null) {
					continue;
				}
				ContainedOperations servant = (ContainedOperations) servantObject.servant;
				try {
					servant.id(id);
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}
	}

	@Override
	public String name() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_name", true);
					inStream = _invoke(request);
					// The name is read as an IDL identifier string.
					return IdentifierHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_name",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.name();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public void name(String name) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_set_name", true);
					// The new name is written as an identifier, matching the type the getter
					// reads.
					IdentifierHelper.write(request, name);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_set_name",
						_opsClass);
				if (servantObject == null) {
					continue;
				}
				ContainedOperations servant = (ContainedOperations) servantObject.servant;
				try {
					servant.name(name);
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}
	}

	@Override
	public String version() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_version", true);
					inStream = _invoke(request);
					// Versions are strings read through their own helper.
					return VersionSpecHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_version",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.version();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public void version(String version) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_set_version", true);
					// The version string is written through the same helper the getter uses to
					// read it.
					VersionSpecHelper.write(request, version);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_set_version",
						_opsClass);
				if (servantObject == null) {
					continue;
				}
				ContainedOperations servant = (ContainedOperations) servantObject.servant;
				try {
					servant.version(version);
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}
	}

	@Override
	public Container defined_in() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_defined_in", true);
					inStream = _invoke(request);
					// The reply carries a reference to the enclosing container, decoded by
					// ContainerHelper.
					return ContainerHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_defined_in",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.defined_in();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public String absolute_name() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_absolute_name", true);
					inStream = _invoke(request);
					// The full scoped name arrives as one string.
					return ScopedNameHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_absolute_name",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.absolute_name();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public Repository containing_repository() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_containing_repository", true);
					inStream = _invoke(request);
					// The reply holds a reference to the repository that owns this definition.
					return RepositoryHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_containing_repository",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.containing_repository();
		} finally {
			_servant_postinvoke(servantObject);
		}
	}

	@Override
	public Description describe() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					// describe is a normal operation, not an attribute, so its name has no _get_
					// prefix.
					request = _request("describe", true);
					inStream = _invoke(request);
					// The description struct is decoded whole by its helper from the reply stream.
					return DescriptionHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("describe",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		ContainedOperations servant = (ContainedOperations) servantObject.servant;
		try {
			return servant.describe();
		} finally {
			_servant_postinvoke(servantObject);
		}
	}

	@Override
	public void move(Container container, String newName, String newVersion) {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					// Move is a void operation sent with three arguments; they must be written in
					// the order the receiver reads them.
					request = _request("move", true);
					// Container first, then name, then version; reordering these writes would
					// change how the receiver decodes them.
					ContainerHelper.write(request, container);
					IdentifierHelper.write(request, newName);
					VersionSpecHelper.write(request, newVersion);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("move", _opsClass);
				if (servantObject == null) {
					continue;
				}
				ContainedOperations servant = (ContainedOperations) servantObject.servant;
				try {
					// The local call receives the same arguments directly, without marshalling.
					servant.move(container, newName, newVersion);
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}

	}

	@Override
	public DefinitionKind def_kind() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					request = _request("_get_def_kind", true);
					inStream = _invoke(request);
					// The definition kind comes back as an enum decoded by its helper.
					return DefinitionKindHelper.read(inStream);
				} catch (RemarshalException e) {
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("_get_def_kind",
						_opsClass);
				if (servantObject != null)
					break;
			}
		}
		// def_kind is declared at the IRObject level, so the servant is cast to that operations
		// interface.
		IRObjectOperations servant = (IRObjectOperations) servantObject.servant;
		try {
			return servant.def_kind();
		} finally {
			_servant_postinvoke(servantObject);
		}

	}

	@Override
	public void destroy() {
		OutputStream request;
		ServantObject servantObject;
		InputStream inStream = null;

		while (true) {
			if (!(_is_local())) {
				try {
					// destroy sends no arguments, and its reply carries no data.
					request = _request("destroy", true);
					inStream = _invoke(request);
					return;
				} catch (RemarshalException e) {
					continue;
				} catch (ApplicationException ex) {
					String _id = ex.getId();
					throw new UNKNOWN("Unexcepected User Exception: " + _id);
				} finally {
					_releaseReply(inStream);
				}
			} else {
				servantObject = _servant_preinvoke("destroy", _opsClass);
				if (servantObject == null) {
					continue;
				}
				// destroy is also an IRObject operation, so the cast is to that interface.
				IRObjectOperations servant = (IRObjectOperations) servantObject.servant;
				try {
					servant.destroy();
				} finally {
					_servant_postinvoke(servantObject);
				}
				return;
			}
		}
	}

	/**
	 * Passed to every _servant_preinvoke call as the type a local servant must implement.
	 */
	public static final Class _opsClass;
	/**
	 * Ids are listed from the most derived interface to the root, so the first entry names this
	 * stub's own interface and the later ones its bases.
	 */
	static final String _ids_list[] = { "IDL:omg.org/CORBA/AttributeDef:1.0",
			"IDL:omg.org/CORBA/Contained:1.0", "IDL:omg.org/CORBA/IRObject:1.0" };

	// Operations interface used for calls on a co-located servant
	static {
		_opsClass = AttributeDefOperations.class;
	}
}
