package com.solvotec.yeetalk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LogProtos {
    private LogProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface LogOrBuilder extends MessageLiteOrBuilder {
        Log.Level getLevel();

        int getLevelValue();

        String getMsg();

        ByteString getMsgBytes();

        int getPid();

        long getSequence();

        String getTag();

        ByteString getTagBytes();

        String getTid();

        ByteString getTidBytes();

        String getTimestamp();

        ByteString getTimestampBytes();
    }

    public static final class Log extends GeneratedMessageLite<Log, Log.Builder> implements LogOrBuilder {
        private static final Log DEFAULT_INSTANCE;
        public static final int LEVEL_FIELD_NUMBER = 3;
        public static final int MSG_FIELD_NUMBER = 7;
        private static volatile Parser<Log> PARSER = null;
        public static final int PID_FIELD_NUMBER = 4;
        public static final int SEQUENCE_FIELD_NUMBER = 1;
        public static final int TAG_FIELD_NUMBER = 6;
        public static final int TID_FIELD_NUMBER = 5;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private int level_;
        private int pid_;
        private long sequence_;
        private String timestamp_ = "";
        private String tid_ = "";
        private String tag_ = "";
        private String msg_ = "";

        public enum Level implements Internal.EnumLite {
            VERBOSE(0),
            INFO(1),
            DEBUG(2),
            WARN(3),
            ERROR(4),
            UNRECOGNIZED(-1);
            
            public static final int DEBUG_VALUE = 2;
            public static final int ERROR_VALUE = 4;
            public static final int INFO_VALUE = 1;
            public static final int VERBOSE_VALUE = 0;
            public static final int WARN_VALUE = 3;
            private static final Internal.EnumLiteMap<Level> internalValueMap = new Internal.EnumLiteMap<Level>() {
                @Override
                public Level findValueByNumber(int number) {
                    return Level.forNumber(number);
                }
            };
            private final int value;

            public static final class ValueVerifier implements Internal.EnumVerifier {
                public static final Internal.EnumVerifier instance = new ValueVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Level.forNumber(number) != null;
                }
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Level valueOf(int value) {
                return forNumber(value);
            }

            public static Level forNumber(int value) {
                if (value == 0) {
                    return VERBOSE;
                }
                if (value == 1) {
                    return INFO;
                }
                if (value == 2) {
                    return DEBUG;
                }
                if (value == 3) {
                    return WARN;
                }
                if (value != 4) {
                    return null;
                }
                return ERROR;
            }

            public static Internal.EnumLiteMap<Level> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ValueVerifier.instance;
            }

            Level(int value) {
                this.value = value;
            }
        }

        private Log() {
        }

        @Override
        public long getSequence() {
            return this.sequence_;
        }

        private void setSequence(long value) {
            this.sequence_ = value;
        }

        private void clearSequence() {
            this.sequence_ = 0;
        }

        @Override
        public String getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public ByteString getTimestampBytes() {
            return ByteString.copyFromUtf8(this.timestamp_);
        }

        private void setTimestamp(String value) {
            value.getClass();
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = getDefaultInstance().getTimestamp();
        }

        private void setTimestampBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.timestamp_ = value.toStringUtf8();
        }

        @Override
        public int getLevelValue() {
            return this.level_;
        }

        @Override
        public Level getLevel() {
            Level result = Level.forNumber(this.level_);
            return result == null ? Level.UNRECOGNIZED : result;
        }

        private void setLevelValue(int value) {
            this.level_ = value;
        }

        private void setLevel(Level value) {
            this.level_ = value.getNumber();
        }

        private void clearLevel() {
            this.level_ = 0;
        }

        @Override
        public int getPid() {
            return this.pid_;
        }

        private void setPid(int value) {
            this.pid_ = value;
        }

        private void clearPid() {
            this.pid_ = 0;
        }

        @Override
        public String getTid() {
            return this.tid_;
        }

        @Override
        public ByteString getTidBytes() {
            return ByteString.copyFromUtf8(this.tid_);
        }

        private void setTid(String value) {
            value.getClass();
            this.tid_ = value;
        }

        private void clearTid() {
            this.tid_ = getDefaultInstance().getTid();
        }

        private void setTidBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.tid_ = value.toStringUtf8();
        }

        @Override
        public String getTag() {
            return this.tag_;
        }

        @Override
        public ByteString getTagBytes() {
            return ByteString.copyFromUtf8(this.tag_);
        }

        private void setTag(String value) {
            value.getClass();
            this.tag_ = value;
        }

        private void clearTag() {
            this.tag_ = getDefaultInstance().getTag();
        }

        private void setTagBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.tag_ = value.toStringUtf8();
        }

        @Override
        public String getMsg() {
            return this.msg_;
        }

        @Override
        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        private void setMsg(String value) {
            value.getClass();
            this.msg_ = value;
        }

        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        private void setMsgBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.msg_ = value.toStringUtf8();
        }

        public static Log parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Log parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Log parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Log parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Log parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Log parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Log parseFrom(InputStream input) throws IOException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Log parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Log parseDelimitedFrom(InputStream input) throws IOException {
            return (Log) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Log parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Log) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Log parseFrom(CodedInputStream input) throws IOException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Log parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Log) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Log prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Log, Builder> implements LogOrBuilder {
            private Builder() {
                super(Log.DEFAULT_INSTANCE);
            }

            @Override
            public long getSequence() {
                return ((Log) this.instance).getSequence();
            }

            public Builder setSequence(long value) {
                copyOnWrite();
                ((Log) this.instance).setSequence(value);
                return this;
            }

            public Builder clearSequence() {
                copyOnWrite();
                ((Log) this.instance).clearSequence();
                return this;
            }

            @Override
            public String getTimestamp() {
                return ((Log) this.instance).getTimestamp();
            }

            @Override
            public ByteString getTimestampBytes() {
                return ((Log) this.instance).getTimestampBytes();
            }

            public Builder setTimestamp(String value) {
                copyOnWrite();
                ((Log) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((Log) this.instance).clearTimestamp();
                return this;
            }

            public Builder setTimestampBytes(ByteString value) {
                copyOnWrite();
                ((Log) this.instance).setTimestampBytes(value);
                return this;
            }

            @Override
            public int getLevelValue() {
                return ((Log) this.instance).getLevelValue();
            }

            public Builder setLevelValue(int value) {
                copyOnWrite();
                ((Log) this.instance).setLevelValue(value);
                return this;
            }

            @Override
            public Level getLevel() {
                return ((Log) this.instance).getLevel();
            }

            public Builder setLevel(Level value) {
                copyOnWrite();
                ((Log) this.instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((Log) this.instance).clearLevel();
                return this;
            }

            @Override
            public int getPid() {
                return ((Log) this.instance).getPid();
            }

            public Builder setPid(int value) {
                copyOnWrite();
                ((Log) this.instance).setPid(value);
                return this;
            }

            public Builder clearPid() {
                copyOnWrite();
                ((Log) this.instance).clearPid();
                return this;
            }

            @Override
            public String getTid() {
                return ((Log) this.instance).getTid();
            }

            @Override
            public ByteString getTidBytes() {
                return ((Log) this.instance).getTidBytes();
            }

            public Builder setTid(String value) {
                copyOnWrite();
                ((Log) this.instance).setTid(value);
                return this;
            }

            public Builder clearTid() {
                copyOnWrite();
                ((Log) this.instance).clearTid();
                return this;
            }

            public Builder setTidBytes(ByteString value) {
                copyOnWrite();
                ((Log) this.instance).setTidBytes(value);
                return this;
            }

            @Override
            public String getTag() {
                return ((Log) this.instance).getTag();
            }

            @Override
            public ByteString getTagBytes() {
                return ((Log) this.instance).getTagBytes();
            }

            public Builder setTag(String value) {
                copyOnWrite();
                ((Log) this.instance).setTag(value);
                return this;
            }

            public Builder clearTag() {
                copyOnWrite();
                ((Log) this.instance).clearTag();
                return this;
            }

            public Builder setTagBytes(ByteString value) {
                copyOnWrite();
                ((Log) this.instance).setTagBytes(value);
                return this;
            }

            @Override
            public String getMsg() {
                return ((Log) this.instance).getMsg();
            }

            @Override
            public ByteString getMsgBytes() {
                return ((Log) this.instance).getMsgBytes();
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                ((Log) this.instance).setMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((Log) this.instance).clearMsg();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((Log) this.instance).setMsgBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Log();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"sequence_", "timestamp_", "level_", "pid_", "tid_", "tag_", "msg_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0002\u0002\u0208\u0003\f\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Log> parser = PARSER;
                    if (parser == null) {
                        synchronized (Log.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Log getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Log> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            Log defaultInstance = new Log();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Log.class, defaultInstance);
        }
    }
}
