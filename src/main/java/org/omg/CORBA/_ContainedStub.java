/*
 * Client-side proxy for a Contained interface repository object. Each method either calls a
 * colocated servant directly or marshals a request and decodes the reply. Every method runs the
 * same loop. When _is_local() holds, it brackets a direct servant call with _servant_preinvoke and
 * _servant_postinvoke. Otherwise it builds a request with _request, writes the arguments and reads
 * the results through typed Helper classes, sends it with _invoke and releases the reply.
 * Attribute accessors travel as operations named _get_ or _set_ plus the attribute name, and
 * colocated dispatch relies on _opsClass, resolved once at class initialization.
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
 * Inherits delegate handling from ObjectImpl and implements every Contained operation, plus the
 * inherited IRObject ones, as a blocking two-way call.
 */
public class _ContainedStub extends ObjectImpl
    implements Contained
{
  /**
   * Repository ids this proxy answers to, most derived first: Contained, then its base IRObject.
   * The array is static, so every instance shares it.
   */
  static final String[] _ids_list = { "IDL:omg.org/CORBA/Contained:1.0", "IDL:omg.org/CORBA/IRObject:1.0" };

  /**
   * Returns the same shared static array on every call.
   */
  public String[] _ids()
  {
    return _ids_list;
  }

  /**
   * Reads the id attribute. Remotely, the request carries no arguments and the reply body is one
   * RepositoryId string.
   */
  public String id()
  {
    OutputStream localOutputStream = null;
    // Retries until the call completes; a remarshal request or a missing local servant starts over.
    while (true)
    {
      // Tested on every pass of the loop, so a retry can switch between the colocated path and the
      // remote path.
      if (_is_local())
      {
        // Asks the ORB for the local servant of the attribute read. Passing _opsClass lets the
        // returned servant be cast to ContainedOperations.
        ServantObject localServantObject = _servant_preinvoke("_get_id", _opsClass);
        // A null servant means the direct call cannot be made now, so the loop starts again and
        // re-tests _is_local().
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          // The return value is computed before the finally block runs, so the servant is handed
          // back only after id() has produced its result or thrown.
          return localContainedOperations.id();
        }
        finally
        {
          // Pairs with the successful _servant_preinvoke above and runs even when the servant call
          // throws.
          _servant_postinvoke(localServantObject);
        }
      }
      // Declared inside the loop so each pass starts with null, and the finally block never
      // releases a reply left from an earlier pass.
      InputStream localInputStream = null;
      try
      {
        // The true flag asks for a reply. A fresh request is built on every pass, so a retry never
        // reuses a stream that was already sent.
        localOutputStream = _request("_get_id", true);
        // Sends the request and blocks until the reply arrives. Instead of returning, it can throw
        // RemarshalException or ApplicationException.
        localInputStream = _invoke(localOutputStream);
        // Decodes exactly one RepositoryId, which must be the first thing in the reply.
        return RepositoryIdHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        // Signals that the ORB wants the same request sent again, so the loop rebuilds and resends
        // it from scratch.
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        // The attribute declares no user exceptions, so any user exception in the reply becomes
        // the system exception UNKNOWN, with the exception's repository id appended to the
        // message.
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        // Runs on return, retry and throw alike. If _invoke failed before returning, the stream is
        // still null at this point.
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Writes the id attribute. Remote calls marshal the new value as a RepositoryId and read nothing
   * back.
   */
  public void id(String value)
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_set_id", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          // The servant performs the write directly, with no marshalling of the argument.
          localContainedOperations.id(value);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
        // Reached only after the servant call succeeded and postinvoke ran. Without it the loop
        // would repeat the write.
        return;
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_set_id", true);
        // The argument has to be written after _request and before _invoke, since _invoke sends
        // whatever the stream holds at that moment.
        RepositoryIdHelper.write(localOutputStream, value);
        localInputStream = _invoke(localOutputStream);
        // No result is read, but the finally block below still releases the reply.
        return;
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Reads the name attribute, which IdentifierHelper decodes on the remote path.
   */
  public String name()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_name", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.name();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_name", true);
        localInputStream = _invoke(localOutputStream);
        return IdentifierHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Writes the name attribute with IdentifierHelper, the same helper name() reads with, so the
   * value goes out in the form the getter reads back.
   */
  public void name(String value)
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_set_name", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          localContainedOperations.name(value);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
        return;
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_set_name", true);
        IdentifierHelper.write(localOutputStream, value);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Reads the version attribute. The reply carries one VersionSpec string.
   */
  public String version()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_version", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.version();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_version", true);
        localInputStream = _invoke(localOutputStream);
        return VersionSpecHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Writes the version attribute, using the same shape as the other setters: a one-argument
   * request followed by an ignored reply.
   */
  public void version(String value)
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_set_version", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          localContainedOperations.version(value);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
        return;
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_set_version", true);
        // VersionSpecHelper keeps the written form matching what version() decodes.
        VersionSpecHelper.write(localOutputStream, value);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Returns the Container this object is defined in. On the remote path the reply is decoded by
   * ContainerHelper.
   */
  public Container defined_in()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_defined_in", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.defined_in();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_defined_in", true);
        localInputStream = _invoke(localOutputStream);
        return ContainerHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Reads absolute_name, which arrives as a ScopedName string decoded by ScopedNameHelper.
   */
  public String absolute_name()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_absolute_name", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.absolute_name();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_absolute_name", true);
        localInputStream = _invoke(localOutputStream);
        return ScopedNameHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Returns the Repository that holds this object, decoded by RepositoryHelper on the remote path.
   */
  public Repository containing_repository()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_containing_repository", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.containing_repository();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_containing_repository", true);
        localInputStream = _invoke(localOutputStream);
        return RepositoryHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Fetches a Description. The operation name is plain describe, without the _get_ prefix that the
   * attribute accessors use.
   */
  public Description describe()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("describe", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          return localContainedOperations.describe();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("describe", true);
        localInputStream = _invoke(localOutputStream);
        // DescriptionHelper reads the whole Description structure from the reply stream in one
        // call.
        return DescriptionHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Relocates this object into new_container under a new name and version. The three arguments
   * are forwarded in declaration order on both paths.
   */
  public void move(Container new_container, String new_name, String new_version)
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("move", _opsClass);
        if (localServantObject == null)
          continue;
        ContainedOperations localContainedOperations = (ContainedOperations)localServantObject.servant;
        try
        {
          localContainedOperations.move(new_container, new_name, new_version);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
        return;
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("move", true);
        // The order on the wire is fixed: container, then the Identifier name, then the
        // VersionSpec. The receiving side reads them in the same order, so reordering these writes
        // would misalign decoding.
        ContainerHelper.write(localOutputStream, new_container);
        IdentifierHelper.write(localOutputStream, new_name);
        VersionSpecHelper.write(localOutputStream, new_version);
        // Only one reply is expected. An ApplicationException here still becomes UNKNOWN, as in
        // the other methods.
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Inherited from IRObject, so the local path casts the servant to IRObjectOperations, while the
   * lookup still passes _opsClass.
   */
  public DefinitionKind def_kind()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("_get_def_kind", _opsClass);
        if (localServantObject == null)
          continue;
        IRObjectOperations localIRObjectOperations = (IRObjectOperations)localServantObject.servant;
        try
        {
          return localIRObjectOperations.def_kind();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("_get_def_kind", true);
        localInputStream = _invoke(localOutputStream);
        // DefinitionKindHelper decodes the single enum value that makes up the reply.
        return DefinitionKindHelper.read(localInputStream);
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  /**
   * Takes no arguments and returns nothing, so the remote request is sent empty and its reply is
   * only released.
   */
  public void destroy()
  {
    OutputStream localOutputStream = null;
    while (true)
    {
      if (_is_local())
      {
        ServantObject localServantObject = _servant_preinvoke("destroy", _opsClass);
        if (localServantObject == null)
          continue;
        IRObjectOperations localIRObjectOperations = (IRObjectOperations)localServantObject.servant;
        try
        {
          // The local call goes straight to the servant. Postinvoke still runs if it throws.
          localIRObjectOperations.destroy();
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }
        return;
      }
      InputStream localInputStream = null;
      try
      {
        localOutputStream = _request("destroy", true);
        localInputStream = _invoke(localOutputStream);
        return;
      }
      catch (RemarshalException localRemarshalException)
      {
        continue;
      }
      catch (ApplicationException localApplicationException)
      {
        String _id = localApplicationException.getId();
        throw new UNKNOWN("Unexcepected User Exception: " + _id);
      }
      finally
      {
        _releaseReply(localInputStream);
      }
    }
  }

  // Operations interface handed to _servant_preinvoke for colocated calls.
  public static final Class _opsClass = ContainedOperations.class;
}
