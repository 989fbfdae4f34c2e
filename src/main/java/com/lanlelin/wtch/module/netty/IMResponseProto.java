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

public final class IMResponseProto {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_IMResProtocol_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_IMResProtocol_fieldAccessorTable;

   static {
      // Serialized descriptor of BaseResponseProto.proto
      String[] descriptorData = {"\n\u0017BaseResponseProto.proto\"A\n\rIMResProtocol\u0012\u000e\n\u0006resMsg\u0018\u0001 \u0001(\t\u0012\u0012\n\nresponseId\u0018\u0002 \u0001(\t\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005B2\n\u001fcom.cys.wtdp.im.common.protocolB\u000fIMResponseProtob\u0006proto3"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         @Override
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            IMResponseProto.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
      internal_static_IMResProtocol_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      String[] fieldNames = {"ResMsg", "ResponseId", "Type"};
      internal_static_IMResProtocol_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_IMResProtocol_descriptor, fieldNames);
   }

   private IMResponseProto() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static final class IMResProtocol extends GeneratedMessageV3 implements IMResponseProto.IMResProtocolOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int RESMSG_FIELD_NUMBER = 1;
      private volatile Object resMsg_;
      public static final int RESPONSEID_FIELD_NUMBER = 2;
      private volatile Object responseId_;
      public static final int TYPE_FIELD_NUMBER = 3;
      private int type_;
      private byte memoizedIsInitialized;
      private static final IMResponseProto.IMResProtocol DEFAULT_INSTANCE = new IMResponseProto.IMResProtocol();
      private static final Parser<IMResponseProto.IMResProtocol> PARSER = new AbstractParser<IMResponseProto.IMResProtocol>() {
         public IMResponseProto.IMResProtocol parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new IMResponseProto.IMResProtocol(input, extensionRegistry);
         }
      };

      private IMResProtocol(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private IMResProtocol() {
         this.memoizedIsInitialized = -1;
         this.resMsg_ = "";
         this.responseId_ = "";
         this.type_ = 0;
      }

      public final UnknownFieldSet getUnknownFields() {
         return UnknownFieldSet.getDefaultInstance();
      }

      private IMResProtocol(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                  this.resMsg_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.responseId_ = input.readStringRequireUtf8();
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
         return IMResponseProto.internal_static_IMResProtocol_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return IMResponseProto.internal_static_IMResProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(IMResponseProto.IMResProtocol.class, IMResponseProto.IMResProtocol.Builder.class);
      }

      public String getResMsg() {
         Object ref = this.resMsg_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.resMsg_ = s;
            return s;
         }
      }

      public ByteString getResMsgBytes() {
         Object ref = this.resMsg_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.resMsg_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getResponseId() {
         Object ref = this.responseId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.responseId_ = s;
            return s;
         }
      }

      public ByteString getResponseIdBytes() {
         Object ref = this.responseId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.responseId_ = b;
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
         if (!this.getResMsgBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.resMsg_);
         }

         if (!this.getResponseIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.responseId_);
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
            if (!this.getResMsgBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(1, this.resMsg_);
            }

            if (!this.getResponseIdBytes().isEmpty()) {
               size += GeneratedMessageV3.computeStringSize(2, this.responseId_);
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
         } else if (!(obj instanceof IMResponseProto.IMResProtocol)) {
            return super.equals(obj);
         } else {
            IMResponseProto.IMResProtocol other = (IMResponseProto.IMResProtocol)obj;
            return !this.getResMsg().equals(other.getResMsg()) ? false : (!this.getResponseId().equals(other.getResponseId()) ? false : this.getType() == other.getType());
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + this.getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getResMsg().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getResponseId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getType();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static IMResponseProto.IMResProtocol parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static IMResponseProto.IMResProtocol parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMResponseProto.IMResProtocol parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static IMResponseProto.IMResProtocol parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static IMResponseProto.IMResProtocol parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMResponseProto.IMResProtocol parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMResponseProto.IMResProtocol parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static IMResponseProto.IMResProtocol parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static IMResponseProto.IMResProtocol parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static IMResponseProto.IMResProtocol parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public IMResponseProto.IMResProtocol.Builder newBuilderForType() {
         return newBuilder();
      }

      public static IMResponseProto.IMResProtocol.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static IMResponseProto.IMResProtocol.Builder newBuilder(IMResponseProto.IMResProtocol prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public IMResponseProto.IMResProtocol.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new IMResponseProto.IMResProtocol.Builder() : (new IMResponseProto.IMResProtocol.Builder()).mergeFrom(this);
      }

      protected IMResponseProto.IMResProtocol.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         IMResponseProto.IMResProtocol.Builder builder = new IMResponseProto.IMResProtocol.Builder(parent);
         return builder;
      }

      public static IMResponseProto.IMResProtocol getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<IMResponseProto.IMResProtocol> parser() {
         return PARSER;
      }

      public Parser<IMResponseProto.IMResProtocol> getParserForType() {
         return PARSER;
      }

      public IMResponseProto.IMResProtocol getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<IMResponseProto.IMResProtocol.Builder> implements IMResponseProto.IMResProtocolOrBuilder {
         private Object resMsg_;
         private Object responseId_;
         private int type_;

         public static final Descriptors.Descriptor getDescriptor() {
            return IMResponseProto.internal_static_IMResProtocol_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return IMResponseProto.internal_static_IMResProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(IMResponseProto.IMResProtocol.class, IMResponseProto.IMResProtocol.Builder.class);
         }

         private Builder() {
            this.resMsg_ = "";
            this.responseId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.resMsg_ = "";
            this.responseId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (IMResponseProto.IMResProtocol.alwaysUseFieldBuilders) {
            }

         }

         public IMResponseProto.IMResProtocol.Builder clear() {
            super.clear();
            this.resMsg_ = "";
            this.responseId_ = "";
            this.type_ = 0;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return IMResponseProto.internal_static_IMResProtocol_descriptor;
         }

         public IMResponseProto.IMResProtocol getDefaultInstanceForType() {
            return IMResponseProto.IMResProtocol.getDefaultInstance();
         }

         public IMResponseProto.IMResProtocol build() {
            IMResponseProto.IMResProtocol result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public IMResponseProto.IMResProtocol buildPartial() {
            IMResponseProto.IMResProtocol result = new IMResponseProto.IMResProtocol(this);
            result.resMsg_ = this.resMsg_;
            result.responseId_ = this.responseId_;
            result.type_ = this.type_;
            this.onBuilt();
            return result;
         }

         public IMResponseProto.IMResProtocol.Builder clone() {
            return super.clone();
         }

         public IMResponseProto.IMResProtocol.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public IMResponseProto.IMResProtocol.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public IMResponseProto.IMResProtocol.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public IMResponseProto.IMResProtocol.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public IMResponseProto.IMResProtocol.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public IMResponseProto.IMResProtocol.Builder mergeFrom(Message other) {
            if (other instanceof IMResponseProto.IMResProtocol) {
               return this.mergeFrom((IMResponseProto.IMResProtocol)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public IMResponseProto.IMResProtocol.Builder mergeFrom(IMResponseProto.IMResProtocol other) {
            if (other == IMResponseProto.IMResProtocol.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getResMsg().isEmpty()) {
                  this.resMsg_ = other.resMsg_;
                  this.onChanged();
               }

               if (!other.getResponseId().isEmpty()) {
                  this.responseId_ = other.responseId_;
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

         public IMResponseProto.IMResProtocol.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            IMResponseProto.IMResProtocol parsedMessage = null;

            try {
               parsedMessage = (IMResponseProto.IMResProtocol)IMResponseProto.IMResProtocol.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (IMResponseProto.IMResProtocol)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public String getResMsg() {
            Object ref = this.resMsg_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.resMsg_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getResMsgBytes() {
            Object ref = this.resMsg_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.resMsg_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public IMResponseProto.IMResProtocol.Builder setResMsg(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.resMsg_ = value;
               this.onChanged();
               return this;
            }
         }

         public IMResponseProto.IMResProtocol.Builder clearResMsg() {
            this.resMsg_ = IMResponseProto.IMResProtocol.getDefaultInstance().getResMsg();
            this.onChanged();
            return this;
         }

         public IMResponseProto.IMResProtocol.Builder setResMsgBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               IMResponseProto.IMResProtocol.checkByteStringIsUtf8(value);
               this.resMsg_ = value;
               this.onChanged();
               return this;
            }
         }

         public String getResponseId() {
            Object ref = this.responseId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.responseId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getResponseIdBytes() {
            Object ref = this.responseId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.responseId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public IMResponseProto.IMResProtocol.Builder setResponseId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.responseId_ = value;
               this.onChanged();
               return this;
            }
         }

         public IMResponseProto.IMResProtocol.Builder clearResponseId() {
            this.responseId_ = IMResponseProto.IMResProtocol.getDefaultInstance().getResponseId();
            this.onChanged();
            return this;
         }

         public IMResponseProto.IMResProtocol.Builder setResponseIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               IMResponseProto.IMResProtocol.checkByteStringIsUtf8(value);
               this.responseId_ = value;
               this.onChanged();
               return this;
            }
         }

         public int getType() {
            return this.type_;
         }

         public IMResponseProto.IMResProtocol.Builder setType(int value) {
            this.type_ = value;
            this.onChanged();
            return this;
         }

         public IMResponseProto.IMResProtocol.Builder clearType() {
            this.type_ = 0;
            this.onChanged();
            return this;
         }

         public final IMResponseProto.IMResProtocol.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }

         public final IMResponseProto.IMResProtocol.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
         }
      }
   }

   public interface IMResProtocolOrBuilder extends MessageOrBuilder {
      String getResMsg();

      ByteString getResMsgBytes();

      String getResponseId();

      ByteString getResponseIdBytes();

      int getType();
   }
}
