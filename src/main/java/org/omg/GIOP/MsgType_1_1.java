/*
 * Models the eight message kinds of GIOP 1.1 as singleton objects: the seven 1.0 kinds keep their
 * codes 0 to 6, and Fragment adds code 7. from_int and value() convert between an object and its
 * number for the helper's unsigned-long encoding.
 */
package org.omg.GIOP;

public final class MsgType_1_1 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Fixed by the private constructor, so the class itself creates only these eight constants.
   */
  private        int __value;

  public static final int _Request = 0;
  public static final MsgType_1_1 Request = new MsgType_1_1 (_Request);
  public static final int _Reply = 1;
  public static final MsgType_1_1 Reply = new MsgType_1_1 (_Reply);
  public static final int _CancelRequest = 2;
  public static final MsgType_1_1 CancelRequest = new MsgType_1_1 (_CancelRequest);
  public static final int _LocateRequest = 3;
  public static final MsgType_1_1 LocateRequest = new MsgType_1_1 (_LocateRequest);
  public static final int _LocateReply = 4;
  public static final MsgType_1_1 LocateReply = new MsgType_1_1 (_LocateReply);
  public static final int _CloseConnection = 5;
  public static final MsgType_1_1 CloseConnection = new MsgType_1_1 (_CloseConnection);
  public static final int _MessageError = 6;
  public static final MsgType_1_1 MessageError = new MsgType_1_1 (_MessageError);
  public static final int _Fragment = 7;
  public static final MsgType_1_1 Fragment = new MsgType_1_1 (_Fragment);

  public int value ()
  {
    return __value;
  }

  public static MsgType_1_1 from_int (int value)
  {
    // Each code maps to its constant, for example 7 gives Fragment and 0 gives Request. Codes
    // below 0 or above 7 reach default and throw BAD_OPERATION.
    switch (value)
    {
      case _Request:
        return Request;
      case _Reply:
        return Reply;
      case _CancelRequest:
        return CancelRequest;
      case _LocateRequest:
        return LocateRequest;
      case _LocateReply:
        return LocateReply;
      case _CloseConnection:
        return CloseConnection;
      case _MessageError:
        return MessageError;
      case _Fragment:
        return Fragment;
      default:
        throw new org.omg.CORBA.BAD_OPERATION ();
    }
  }

  private MsgType_1_1 (int value)
  {
    __value = value;
  }
}
