package com.lanlelin.wtch.module.netty;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class IMRequestProto {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_IMReqProtocol_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_IMReqProtocol_fieldAccessorTable;

   static {
      // Serialized descriptor of BaseRequestProto.proto
      String[] descriptorData = {"\n\u0016BaseRequestProto.proto\"@\n\rIMReqProtocol\u0012\u000e\n\u0006reqMsg\u0018\u0001 \u0001(\t\u0012\u0011\n\trequestId\u0018\u0002 \u0001(\t\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005B1\n\u001fcom.cys.wtdp.im.common.protocolB\u000eIMRequestProtob\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            IMRequestProto.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_IMReqProtocol_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      String[] fieldNames = {"ReqMsg", "RequestId", "Type"};
      internal_static_IMReqProtocol_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_IMReqProtocol_descriptor, fieldNames);
   }

   private IMRequestProto() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static final class IMReqProtocol extends GeneratedMessageV3 implements IMRequestProto.IMReqProtocolOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int REQMSG_FIELD_NUMBER = 1;
      private volatile Object reqMsg_;
      public static final int REQUESTID_FIELD_NUMBER = 2;
      private volatile Object requestId_;
      public static final int TYPE_FIELD_NUMBER = 3;
      private int type_;
      private byte memoizedIsInitialized;
      private static final IMRequestProto.IMReqProtocol DEFAULT_INSTANCE = new IMRequestProto.IMReqProtocol();
      private static final Parser<IMRequestProto.IMReqProtocol> PARSER = new AbstractParser<IMRequestProto.IMReqProtocol>() {
         public IMRequestProto.IMReqProtocol parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new IMRequestProto.IMReqProtocol(input, extensionRegistry);
         }
      };

      private IMReqProtocol(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private IMReqProtocol() {
         this.memoizedIsInitialized = -1;
         this.reqMsg_ = "";
         this.requestId_ = "";
         this.type_ = 0;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private IMReqProtocol(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.reqMsg_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.requestId_ = input.readStringRequireUtf8();
                  break;
               case 24:
                  this.type_ = input.readInt32();
                  break;
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return IMRequestProto.internal_static_IMReqProtocol_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return IMRequestProto.internal_static_IMReqProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRequestProto.IMReqProtocol.class, IMRequestProto.IMReqProtocol.Builder.class);
      }

      public String getReqMsg() {
         Object ref = this.reqMsg_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.reqMsg_ = s;
            return s;
         }
      }

      public ByteString getReqMsgBytes() {
         Object ref = this.reqMsg_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.reqMsg_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getRequestId() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.requestId_ = s;
            return s;
         }
      }

      public ByteString getRequestIdBytes() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.requestId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public int getType() {
         return this.type_;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!this.getReqMsgBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.reqMsg_);
         }

         if (!this.getRequestIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.requestId_);
         }

         if (this.type_ != 0) {
            output.writeInt32(3, this.type_);
         }

      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!this.getReqMsgBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.reqMsg_);
            }

            if (!this.getRequestIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.requestId_);
            }

            if (this.type_ != 0) {
               size += CodedOutputStream.computeInt32Size(3, this.type_);
            }

            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof IMRequestProto.IMReqProtocol)) {
            return super.equals(obj);
         } else {
            IMRequestProto.IMReqProtocol other = (IMRequestProto.IMReqProtocol)obj;
            return !this.getReqMsg().equals(other.getReqMsg()) ? false : (!this.getRequestId().equals(other.getRequestId()) ? false : this.getType() == other.getType());
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + this.getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getReqMsg().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getRequestId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getType();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static IMRequestProto.IMReqProtocol parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMRequestProto.IMReqProtocol parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static IMRequestProto.IMReqProtocol parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMRequestProto.IMReqProtocol parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public IMRequestProto.IMReqProtocol.Builder newBuilderForType() {
         return newBuilder();
      }

      public static IMRequestProto.IMReqProtocol.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static IMRequestProto.IMReqProtocol.Builder newBuilder(IMRequestProto.IMReqProtocol prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public IMRequestProto.IMReqProtocol.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new IMRequestProto.IMReqProtocol.Builder() : (new IMRequestProto.IMReqProtocol.Builder()).mergeFrom(this);
      }

      protected IMRequestProto.IMReqProtocol.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         IMRequestProto.IMReqProtocol.Builder builder = new IMRequestProto.IMReqProtocol.Builder(parent);
         return builder;
      }

      public static IMRequestProto.IMReqProtocol getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<IMRequestProto.IMReqProtocol> parser() {
         return PARSER;
      }

      public Parser<IMRequestProto.IMReqProtocol> getParserForType() {
         return PARSER;
      }

      public IMRequestProto.IMReqProtocol getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<IMRequestProto.IMReqProtocol.Builder> implements IMRequestProto.IMReqProtocolOrBuilder {
         private Object reqMsg_;
         private Object requestId_;
         private int type_;

         public static final Descriptors.Descriptor getDescriptor() {
            return IMRequestProto.internal_static_IMReqProtocol_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMRequestProto.internal_static_IMReqProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(IMRequestProto.IMReqProtocol.class, IMRequestProto.IMReqProtocol.Builder.class);
         }

         private Builder() {
            this.reqMsg_ = "";
            this.requestId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.reqMsg_ = "";
            this.requestId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (IMRequestProto.IMReqProtocol.alwaysUseFieldBuilders) {
            }

         }

         public IMRequestProto.IMReqProtocol.Builder clear() {
            super.clear();
            this.reqMsg_ = "";
            this.requestId_ = "";
            this.type_ = 0;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return IMRequestProto.internal_static_IMReqProtocol_descriptor;
         }

         public IMRequestProto.IMReqProtocol getDefaultInstanceForType() {
            return IMRequestProto.IMReqProtocol.getDefaultInstance();
         }

         public IMRequestProto.IMReqProtocol build() {
            IMRequestProto.IMReqProtocol result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public IMRequestProto.IMReqProtocol buildPartial() {
            IMRequestProto.IMReqProtocol result = new IMRequestProto.IMReqProtocol(this);
            result.reqMsg_ = this.reqMsg_;
            result.requestId_ = this.requestId_;
            result.type_ = this.type_;
            this.onBuilt();
            return result;
         }

         public IMRequestProto.IMReqProtocol.Builder clone() {
            return super.clone();
         }

         public IMRequestProto.IMReqProtocol.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public IMRequestProto.IMReqProtocol.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public IMRequestProto.IMReqProtocol.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public IMRequestProto.IMReqProtocol.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public IMRequestProto.IMReqProtocol.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public IMRequestProto.IMReqProtocol.Builder mergeFrom(Message other) {
            if (other instanceof IMRequestProto.IMReqProtocol) {
               return this.mergeFrom((IMRequestProto.IMReqProtocol)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public IMRequestProto.IMReqProtocol.Builder mergeFrom(IMRequestProto.IMReqProtocol other) {
            if (other == IMRequestProto.IMReqProtocol.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getReqMsg().isEmpty()) {
                  this.reqMsg_ = other.reqMsg_;
                  this.onChanged();
               }

               if (!other.getRequestId().isEmpty()) {
                  this.requestId_ = other.requestId_;
                  this.onChanged();
               }

               if (other.getType() != 0) {
                  this.setType(other.getType());
               }

               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public IMRequestProto.IMReqProtocol.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            IMRequestProto.IMReqProtocol parsedMessage = null;

            try {
               parsedMessage = (IMRequestProto.IMReqProtocol)IMRequestProto.IMReqProtocol.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (IMRequestProto.IMReqProtocol)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getReqMsg() {
            Object ref = this.reqMsg_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.reqMsg_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getReqMsgBytes() {
            Object ref = this.reqMsg_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.reqMsg_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public IMRequestProto.IMReqProtocol.Builder setReqMsg(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.reqMsg_ = value;
               this.onChanged();
               return this;
            }
         }

         public IMRequestProto.IMReqProtocol.Builder clearReqMsg() {
            this.reqMsg_ = IMRequestProto.IMReqProtocol.getDefaultInstance().getReqMsg();
            this.onChanged();
            return this;
         }

         public IMRequestProto.IMReqProtocol.Builder setReqMsgBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               IMRequestProto.IMReqProtocol.checkByteStringIsUtf8(value);
               this.reqMsg_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getRequestId() {
            Object ref = this.requestId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.requestId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRequestIdBytes() {
            Object ref = this.requestId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.requestId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public IMRequestProto.IMReqProtocol.Builder setRequestId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.requestId_ = value;
               this.onChanged();
               return this;
            }
         }

         public IMRequestProto.IMReqProtocol.Builder clearRequestId() {
            this.requestId_ = IMRequestProto.IMReqProtocol.getDefaultInstance().getRequestId();
            this.onChanged();
            return this;
         }

         public IMRequestProto.IMReqProtocol.Builder setRequestIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               IMRequestProto.IMReqProtocol.checkByteStringIsUtf8(value);
               this.requestId_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getType() {
            return this.type_;
         }

         public IMRequestProto.IMReqProtocol.Builder setType(int value) {
            this.type_ = value;
            this.onChanged();
            return this;
         }

         public IMRequestProto.IMReqProtocol.Builder clearType() {
            this.type_ = 0;
            this.onChanged();
            return this;
         }

         public final IMRequestProto.IMReqProtocol.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final IMRequestProto.IMReqProtocol.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface IMReqProtocolOrBuilder extends MessageOrBuilder {
      String getReqMsg();

      ByteString getReqMsgBytes();

      String getRequestId();

      ByteString getRequestIdBytes();

      int getType();
   }
}
