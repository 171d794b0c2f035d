/*
 * Lets a client process call a card-reader service through Android Binder as if it were a local
 * object. Proxy writes each call into a Parcel: the interface token, then the arguments, sent with
 * the method's transaction code. On the service side, Stub.onTransact checks the token and reads
 * the arguments in the same order. It calls the abstract method, then writes a no-exception
 * header, the int result and each out object behind a flag. Proxy reads the reply in that exact
 * order and fills the objects the caller passed in. If transact returns false and a default
 * implementation is registered, Proxy calls that instead.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.data.DecodedData;
import com.brirara.apiservice.aidl.data.InfoData;

/**
 * UPSAMAPI 服务接口描述
 * 
 */
public interface IUPSamReader extends IInterface {
	/**
	 * 获取设备状态
	 * 
	 * @return 状态码
	 */
	int getState() throws RemoteException;

	/**
	 * 获取设备和 SAM 卡状态
	 * 
	 * @param sam
	 *            SAM 数据（服务端回填）
	 * @param data
	 *            状态信息（服务端回填）
	 * @return 结果码
	 */
	int queryInfo(BlockData sam, InfoData data) throws RemoteException;

	/**
	 * 以两个整型参数调用服务端计算
	 * 
	 * @param waitingTime
	 *            第一个参数
	 * @param byteTime
	 *            第二个参数
	 * @return 结果码
	 */
	int calculate(int waitingTime, int byteTime) throws RemoteException;

	/**
	 * 读取 SAM 数据块
	 * 
	 * @param sam
	 *            SAM 卡片槽
	 * @param areaID
	 *            区域标识
	 * @param data
	 *            读取到的数据（服务端回填）
	 * @return 结果码
	 */
	int readBlock(int sam, byte[] areaID, BlockData data) throws RemoteException;

	/**
	 * 解码数据
	 * 
	 * @param data
	 *            待处理数据
	 * @return 处理结果，可能为 null
	 */
	DecodedData decode(byte[] data) throws RemoteException;

	/**
	 * 发送请求
	 * 
	 * @param request
	 *            请求，可为 null
	 * @param areaID
	 *            区域标识
	 * @param data
	 *            响应信息（服务端回填）
	 * @return 结果码
	 */
	int sendRequest(BlockRequest request, byte[] areaID, BlockResult data)
			throws RemoteException;

	/**
	 * 处理请求
	 * 
	 * @param request
	 *            请求，可为 null
	 * @param result
	 *            响应信息（服务端回填）
	 * @param data
	 *            数据块（服务端回填）
	 * @return 结果码
	 */
	int processRequest(BlockRequest request, BlockResult result, BlockData data)
			throws RemoteException;

	/**
	 * 本地 Binder 实现
	 * 
	 */
	public static abstract class Stub extends Binder implements IUPSamReader {
		/**
		 * 类标识
		 */
		private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.UPSamReader";
		/**
		 * getState() 方法编号
		 */
		static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 2;
		/**
		 * queryInfo() 方法编号
		 */
		static final int TRANSACTION_queryInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
		/**
		 * calculate() 方法编号
		 */
		static final int TRANSACTION_calculate = IBinder.FIRST_CALL_TRANSACTION + 0;
		/**
		 * readBlock() 方法编号
		 */
		static final int TRANSACTION_readBlock = IBinder.FIRST_CALL_TRANSACTION + 6;
		/**
		 * decode() 方法编号
		 */
		static final int TRANSACTION_decode = IBinder.FIRST_CALL_TRANSACTION + 3;
		/**
		 * sendRequest() 方法编号
		 */
		static final int TRANSACTION_sendRequest = IBinder.FIRST_CALL_TRANSACTION + 4;
		/**
		 * processRequest() 方法编号
		 */
		static final int TRANSACTION_processRequest = IBinder.FIRST_CALL_TRANSACTION + 5;

		/**
		 * 创建并绑定接口描述
		 */
		public Stub() {

			// Registering this object under DESCRIPTOR makes queryLocalInterface in asInterface
			// return the object itself when the caller is in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * 转换 AIDL 编程的接口对象
		 * 
		 * @param obj
		 *            服务端的服务组件
		 * @return AIDL 接口
		 */
		public static IUPSamReader asInterface(IBinder obj) {

			// A null binder gives a null interface rather than a Proxy around nothing.
			if (obj == null) {
				return null;
			}

			// When the binder is a Stub in this process, its methods are called directly with no
			// parceling.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IUPSamReader) {
				return (IUPSamReader) iin;
			}

			// Otherwise every call on the returned object goes through mRemote.transact.
			return new Proxy(obj);
		}

		/**
		 * Each case must read arguments in exactly the order the matching Proxy method writes
		 * them, and write the reply in the order Proxy reads it. A mismatch shifts every later
		 * field.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {

			switch (code) {

			// This is the framework's descriptor query. The reply holds only the descriptor
			// string, with no exception header.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;

			case TRANSACTION_calculate:
				// Reads the token from writeInterfaceToken and throws SecurityException if it does
				// not equal DESCRIPTOR.
				data.enforceInterface(DESCRIPTOR);

				// Java evaluates arguments left to right, so calculate(5, 10) on the client
				// arrives as waitingTime 5 and byteTime 10.
				int ret = calculate(data.readInt(), data.readInt());
				reply.writeNoException();
				reply.writeInt(ret);
				return true;

			case TRANSACTION_queryInfo:
				data.enforceInterface(DESCRIPTOR);
				// queryInfo carries no arguments. The server makes empty objects for the
				// implementation to fill, then returns both.
				BlockData blockData = new BlockData();
				InfoData infoData = new InfoData();

				ret = queryInfo(blockData, infoData);
				reply.writeNoException();
				reply.writeInt(ret);
				
				// The flag 1 before each object tells Proxy a body follows. The 1 passed to
				// writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
				reply.writeInt(1);
				blockData.writeToParcel(reply, 1);
				reply.writeInt(1);
				infoData.writeToParcel(reply, 1);
				return true;

			case TRANSACTION_getState:
				data.enforceInterface(DESCRIPTOR);

				ret = getState();
				reply.writeNoException();
				reply.writeInt(ret);
				return true;

			case TRANSACTION_decode:
				data.enforceInterface(DESCRIPTOR);

				// createByteArray returns null when the client wrote a null array.
				DecodedData value = decode(data.createByteArray());
				reply.writeNoException();

				// A null result is sent as flag 0 with no body, and Proxy.decode then returns
				// null.
				if (value != null) {
					reply.writeInt(1);
					value.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}

				return true;

			case TRANSACTION_sendRequest:
				data.enforceInterface(DESCRIPTOR);

				// Flag 0 means the client passed a null request, so the implementation receives
				// null.
				BlockRequest req = null;
				if (0 != data.readInt())
					req = BlockRequest.CREATOR.createFromParcel(data);

				// This is read after the request body because Proxy writes areaID after it.
				byte[] bytes = data.createByteArray();

				BlockResult response = new BlockResult();
				ret = sendRequest(req, bytes, response);

				reply.writeNoException();
				reply.writeInt(ret);
				reply.writeInt(1);
				response.writeToParcel(reply, 1);
				return true;

			case TRANSACTION_processRequest:
				data.enforceInterface(DESCRIPTOR);

				// The switch is one scope, so variables declared in earlier cases are reused here.
				// They must be assigned again because control jumps straight to this label.
				req = null;
				if (0 != data.readInt())
					req = BlockRequest.CREATOR.createFromParcel(data);

				// processRequest receives no areaID and returns two out objects: response, then
				// reqData.
				response = new BlockResult();
				BlockData reqData = new BlockData();

				ret = processRequest(req, response, reqData);
				reply.writeNoException();
				reply.writeInt(ret);
				reply.writeInt(1);
				response.writeToParcel(reply, 1);
				reply.writeInt(1);
				reqData.writeToParcel(reply, 1);
				return true;

			case TRANSACTION_readBlock:
				data.enforceInterface(DESCRIPTOR);

				// The slot number comes first and areaID second, as Proxy.readBlock writes them.
				int sam = data.readInt();
				bytes = data.createByteArray();
				blockData = new BlockData();

				ret = readBlock(sam, bytes, blockData);
				reply.writeNoException();
				reply.writeInt(ret);
				reply.writeInt(1);
				blockData.writeToParcel(reply, 1);				
				return true;

			default:
				break;
			}

			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * 代理对象
		 * 
		 * 
		 */
		private static class Proxy implements IUPSamReader {

			/**
			 * 服务端对象代理
			 */
			private IBinder mRemote;

			/**
			 * All Proxy methods send their calls through this one binder.
			 */
			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int calculate(int waitingTime, int byteTime)
					throws RemoteException {

				// Both parcels are recycled in finally, so they are released even when transact or
				// readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(waitingTime);
					data.writeInt(byteTime);

					// If transact returns false and a default implementation is set, the call runs
					// locally. Otherwise readException rethrows any exception the server recorded
					// before the result is read.
					if (!mRemote.transact(TRANSACTION_calculate, data, reply,
							0)
							&& getDefaultImpl() != null) {
						result = getDefaultImpl().calculate(waitingTime,
								byteTime);
					} else {
						reply.readException();
						result = reply.readInt();
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}
			
			@Override
			public int queryInfo(BlockData sam, InfoData data)
					throws RemoteException {

				// Only the token is sent. sam and data are never sent to the server, only filled
				// from the reply, so both must be non-null whenever the server sets their flags.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					if (!mRemote.transact(TRANSACTION_queryInfo, _data, _reply,
							0)
							&& getDefaultImpl() != null) {
						result = getDefaultImpl().queryInfo(sam, data);
					} else {
						_reply.readException();
						result = _reply.readInt();
						
						// The read order is result, then flag and sam, then flag and data,
						// matching the server's write order.
						if(0 != _reply.readInt())
							sam.readFromParcel(_reply);
						if(0 != _reply.readInt())
							data.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return result;
			}
			
			@Override
			public int getState() throws RemoteException {

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;

				try {
					data.writeInterfaceToken(DESCRIPTOR);

					if (!mRemote.transact(TRANSACTION_getState, data, reply, 0)
							&& getDefaultImpl() != null) {
						result = getDefaultImpl().getState();
					} else {
						reply.readException();
						result = reply.readInt();
					}
				} finally {
					reply.recycle();
					data.recycle();
				}

				return result;
			}

			@Override
			public DecodedData decode(byte[] data) throws RemoteException {

				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				DecodedData result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null array is written with length -1, so the server's createByteArray sees
					// null.
					_data.writeByteArray(data);

					if (!mRemote
							.transact(TRANSACTION_decode, _data, _reply, 0)
							&& getDefaultImpl() != null) {
						result = getDefaultImpl().decode(data);
					} else {
						_reply.readException();

						if (0 != _reply.readInt())
							result = DecodedData.CREATOR
									.createFromParcel(_reply);
						else
							result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return result;
			}

			@Override
			public int sendRequest(BlockRequest data, byte[] areaID,
					BlockResult result) throws RemoteException {

				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					// A null request is sent as flag 0 alone. Otherwise flag 1 is followed by the
					// request's fields, written with no special flags.
					if (null != data) {
						_data.writeInt(1);
						data.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}

					// areaID must come after the request body, which is the order onTransact
					// reads.
					_data.writeByteArray(areaID);

					if (!mRemote.transact(TRANSACTION_sendRequest, _data,
							_reply, 0)
							&& getDefaultImpl() != null) {
						_result = getDefaultImpl().sendRequest(data, areaID,
								result);
					} else {
						_reply.readException();
						_result = _reply.readInt();

						// The caller's result object is updated in place. Its contents are
						// unchanged when the flag is 0.
						if (0 != _reply.readInt())
							result.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			@Override
			public int processRequest(BlockRequest data, BlockResult result,
					BlockData reqData) throws RemoteException {

				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);

					if (null != data) {
						_data.writeInt(1);
						data.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}

					// Only the request is sent. result and reqData are filled from the reply when
					// their flags are nonzero.
					if (!mRemote.transact(TRANSACTION_processRequest, _data,
							_reply, 0)
							&& getDefaultImpl() != null) {
						_result = getDefaultImpl().processRequest(data, result,
								reqData);
					} else {
						_reply.readException();
						_result = _reply.readInt();

						if (0 != _reply.readInt())
							result.readFromParcel(_reply);
						// This second flag matches the reqData flag the server writes after the
						// response.
						if(0 != _reply.readInt())
							reqData.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			@Override
			public int readBlock(int sam, byte[] areaID, BlockData data)
					throws RemoteException {

				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The slot number is written before areaID, the order the server reads them.
					_data.writeInt(sam);
					_data.writeByteArray(areaID);

					if (!mRemote.transact(TRANSACTION_readBlock, _data,
							_reply, 0)
							&& getDefaultImpl() != null) {
						_result = getDefaultImpl().readBlock(sam, areaID, data);
					} else {
						_reply.readException();
						_result = _reply.readInt();

						if(0 != _reply.readInt())
							data.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			/**
			 * One instance is shared by every Proxy in the process. It is read only when transact
			 * returns false.
			 */
			public static IUPSamReader sDefaultImpl;
		}

		/**
		 * 设置默认实现，仅在尚未设置且参数非空时生效
		 */
		public static boolean setDefaultImpl(IUPSamReader obj) {
			// Only the first non-null registration takes effect. After setDefaultImpl(a) returns
			// true, setDefaultImpl(b) returns false and a stays in place.
			if (Stub.Proxy.sDefaultImpl == null && obj != null) {
				Stub.Proxy.sDefaultImpl = obj;
				return true;
			}

			return false;
		}

		/**
		 * Returns null until a setDefaultImpl call has succeeded.
		 */
		public static IUPSamReader getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}

		@Override
		public IBinder asBinder() {
			// The Stub is itself the binder, whereas Proxy returns the remote binder it wraps.
			return this;
		}
	}

	/**
	 * 默认对象
	 * 
	 * 
	 */
	class DefaultImpl implements IUPSamReader {

		/**
		 * Each DefaultImpl method ignores its arguments, leaves out objects untouched and returns
		 * 0, or null from decode. asBinder returns null because no binder backs this object.
		 */
		@Override
		public IBinder asBinder() {
			return null;
		}
		
		@Override
		public int calculate(int waitingTime, int byteTime) throws RemoteException {
			return 0;
		}

		@Override
		public int queryInfo(BlockData sam, InfoData data) throws RemoteException {
			return 0;
		}

		@Override
		public int getState() throws RemoteException {
			return 0;
		}

		@Override
		public int readBlock(int sam, byte[] areaID, BlockData data)
				throws RemoteException {
			return 0;
		}

		@Override
		public DecodedData decode(byte[] data) throws RemoteException {
			return null;
		}

		@Override
		public int sendRequest(BlockRequest data, byte[] areaID,
				BlockResult result) throws RemoteException {
			return 0;
		}

		@Override
		public int processRequest(BlockRequest data, BlockResult result,
				BlockData reqData) throws RemoteException {
			return 0;
		}

	}
}
