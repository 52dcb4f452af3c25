package com.prisavan.module_service.proto;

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
import java.util.Collections;
import java.util.List;

public final class AppConfigProto {
    public static void registerAllExtensions( ExtensionRegistryLite registry) {
    }
    public interface ProductFaceVoOrBuilder extends MessageLiteOrBuilder {
        long getId();
        long getConfigId();
        long getByteSize();
        String getPreviewUrl();

        ByteString getPreviewUrlBytes();

        String getAodPreviewUrl();

        ByteString getAodPreviewUrlBytes();

        String getPackageUrl();

        ByteString getPackageUrlBytes();

        String getPackageMd5();

        ByteString getPackageMd5Bytes();

        String getName();

        ByteString getNameBytes();
        int getPaixu();
        boolean getIsRemote();
    }
    public static final class ProductFaceVo
            extends GeneratedMessageLite<ProductFaceVo, ProductFaceVo.Builder>
            implements ProductFaceVoOrBuilder {
        private ProductFaceVo() {
            previewUrl_ = "";
            aodPreviewUrl_ = "";
            packageUrl_ = "";
            packageMd5_ = "";
            name_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        @Override
        
        public long getId() {
            return id_;
        }
        private void setId(long value) {
            
            id_ = value;
        }
        private void clearId() {
            
            id_ = 0L;
        }

        public static final int CONFIGID_FIELD_NUMBER = 2;
        private long configId_;
        @Override
        
        public long getConfigId() {
            return configId_;
        }
        private void setConfigId(long value) {
            
            configId_ = value;
        }
        private void clearConfigId() {
            
            configId_ = 0L;
        }

        public static final int BYTESIZE_FIELD_NUMBER = 3;
        private long byteSize_;
        @Override
        
        public long getByteSize() {
            return byteSize_;
        }
        private void setByteSize(long value) {
            
            byteSize_ = value;
        }
        private void clearByteSize() {
            
            byteSize_ = 0L;
        }

        public static final int PREVIEWURL_FIELD_NUMBER = 4;
        private String previewUrl_;
        @Override
        public String getPreviewUrl() {
            return previewUrl_;
        }
        @Override
        public ByteString
        getPreviewUrlBytes() {
            return ByteString.copyFromUtf8(previewUrl_);
        }
        private void setPreviewUrl(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            previewUrl_ = value;
        }
        private void clearPreviewUrl() {
            previewUrl_ = getDefaultInstance().getPreviewUrl();
        }
        private void setPreviewUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            previewUrl_ = value.toStringUtf8();
        }

        public static final int AODPREVIEWURL_FIELD_NUMBER = 5;
        private String aodPreviewUrl_;
        @Override
        public String getAodPreviewUrl() {
            return aodPreviewUrl_;
        }
        @Override
        public ByteString
        getAodPreviewUrlBytes() {
            return ByteString.copyFromUtf8(aodPreviewUrl_);
        }
        private void setAodPreviewUrl(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            aodPreviewUrl_ = value;
        }
        private void clearAodPreviewUrl() {
            aodPreviewUrl_ = getDefaultInstance().getAodPreviewUrl();
        }
        private void setAodPreviewUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            aodPreviewUrl_ = value.toStringUtf8();
        }

        public static final int PACKAGEURL_FIELD_NUMBER = 6;
        private String packageUrl_;
        @Override
        public String getPackageUrl() {
            return packageUrl_;
        }
        @Override
        public ByteString
        getPackageUrlBytes() {
            return ByteString.copyFromUtf8(packageUrl_);
        }
        private void setPackageUrl(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            packageUrl_ = value;
        }
        private void clearPackageUrl() {
            packageUrl_ = getDefaultInstance().getPackageUrl();
        }
        private void setPackageUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            packageUrl_ = value.toStringUtf8();
        }

        public static final int PACKAGEMD5_FIELD_NUMBER = 7;
        private String packageMd5_;
        @Override
        public String getPackageMd5() {
            return packageMd5_;
        }
        @Override
        public ByteString
        getPackageMd5Bytes() {
            return ByteString.copyFromUtf8(packageMd5_);
        }
        private void setPackageMd5(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            packageMd5_ = value;
        }
        private void clearPackageMd5() {
            packageMd5_ = getDefaultInstance().getPackageMd5();
        }
        private void setPackageMd5Bytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            packageMd5_ = value.toStringUtf8();
        }

        public static final int NAME_FIELD_NUMBER = 8;
        private String name_;
        @Override
        public String getName() {
            return name_;
        }
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            name_ = value;
        }
        private void clearName() {
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static final int PAIXU_FIELD_NUMBER = 9;
        private int paixu_;
        @Override
        
        public int getPaixu() {
            return paixu_;
        }
        private void setPaixu(int value) {
            
            paixu_ = value;
        }
        private void clearPaixu() {
            
            paixu_ = 0;
        }

        public static final int ISREMOTE_FIELD_NUMBER = 10;
        private boolean isRemote_;
        @Override
        
        public boolean getIsRemote() {
            return isRemote_;
        }
        private void setIsRemote(boolean value) {
            
            isRemote_ = value;
        }
        private void clearIsRemote() {
            
            isRemote_ = false;
        }

        public static ProductFaceVo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductFaceVo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductFaceVo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductFaceVo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductFaceVo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductFaceVo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductFaceVo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ProductFaceVo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ProductFaceVo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ProductFaceVo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ProductFaceVo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ProductFaceVo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ProductFaceVo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ProductFaceVo, Builder>
                implements
                ProductFaceVoOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public long getId() {
                return instance.getId();
            }
            
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            
            public long getConfigId() {
                return instance.getConfigId();
            }
            
            public Builder setConfigId(long value) {
                copyOnWrite();
                instance.setConfigId(value);
                return this;
            }
            
            public Builder clearConfigId() {
                copyOnWrite();
                instance.clearConfigId();
                return this;
            }

            @Override
            
            public long getByteSize() {
                return instance.getByteSize();
            }
            
            public Builder setByteSize(long value) {
                copyOnWrite();
                instance.setByteSize(value);
                return this;
            }
            
            public Builder clearByteSize() {
                copyOnWrite();
                instance.clearByteSize();
                return this;
            }

            @Override
            public String getPreviewUrl() {
                return instance.getPreviewUrl();
            }
            @Override
            public ByteString
            getPreviewUrlBytes() {
                return instance.getPreviewUrlBytes();
            }
            
            public Builder setPreviewUrl(
                    String value) {
                copyOnWrite();
                instance.setPreviewUrl(value);
                return this;
            }
            
            public Builder clearPreviewUrl() {
                copyOnWrite();
                instance.clearPreviewUrl();
                return this;
            }
            
            public Builder setPreviewUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreviewUrlBytes(value);
                return this;
            }

            @Override
            public String getAodPreviewUrl() {
                return instance.getAodPreviewUrl();
            }
            @Override
            public ByteString
            getAodPreviewUrlBytes() {
                return instance.getAodPreviewUrlBytes();
            }
            
            public Builder setAodPreviewUrl(
                    String value) {
                copyOnWrite();
                instance.setAodPreviewUrl(value);
                return this;
            }
            
            public Builder clearAodPreviewUrl() {
                copyOnWrite();
                instance.clearAodPreviewUrl();
                return this;
            }
            
            public Builder setAodPreviewUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAodPreviewUrlBytes(value);
                return this;
            }

            @Override
            public String getPackageUrl() {
                return instance.getPackageUrl();
            }
            @Override
            public ByteString
            getPackageUrlBytes() {
                return instance.getPackageUrlBytes();
            }
            
            public Builder setPackageUrl(
                    String value) {
                copyOnWrite();
                instance.setPackageUrl(value);
                return this;
            }
            
            public Builder clearPackageUrl() {
                copyOnWrite();
                instance.clearPackageUrl();
                return this;
            }
            
            public Builder setPackageUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPackageUrlBytes(value);
                return this;
            }

            @Override
            public String getPackageMd5() {
                return instance.getPackageMd5();
            }
            @Override
            public ByteString
            getPackageMd5Bytes() {
                return instance.getPackageMd5Bytes();
            }
            
            public Builder setPackageMd5(
                    String value) {
                copyOnWrite();
                instance.setPackageMd5(value);
                return this;
            }
            
            public Builder clearPackageMd5() {
                copyOnWrite();
                instance.clearPackageMd5();
                return this;
            }
            
            public Builder setPackageMd5Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPackageMd5Bytes(value);
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            
            public int getPaixu() {
                return instance.getPaixu();
            }
            
            public Builder setPaixu(int value) {
                copyOnWrite();
                instance.setPaixu(value);
                return this;
            }
            
            public Builder clearPaixu() {
                copyOnWrite();
                instance.clearPaixu();
                return this;
            }

            @Override
            
            public boolean getIsRemote() {
                return instance.getIsRemote();
            }
            
            public Builder setIsRemote(boolean value) {
                copyOnWrite();
                instance.setIsRemote(value);
                return this;
            }
            
            public Builder clearIsRemote() {
                copyOnWrite();
                instance.clearIsRemote();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ProductFaceVo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "configId_",
                            "byteSize_",
                            "previewUrl_",
                            "aodPreviewUrl_",
                            "packageUrl_",
                            "packageMd5_",
                            "name_",
                            "paixu_",
                            "isRemote_",
                    };
                    String info =
                            "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008" +
                                    "\u0208\t\u0004\n\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ProductFaceVo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProductFaceVo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ProductFaceVo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
            }
            throw null;
        }

        private static final ProductFaceVo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ProductFaceVo();
            GeneratedMessageLite.registerDefaultInstance(
                    ProductFaceVo.class, DEFAULT_INSTANCE);
        }

        public static ProductFaceVo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ProductFaceVo> PARSER;

        public static Parser<ProductFaceVo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface ProductConfigVoOrBuilder extends MessageLiteOrBuilder {
        long getId();
        String getBuzId();

        ByteString getBuzIdBytes();

        String getBleName();

        ByteString getBleNameBytes();
        boolean getVisible();
        String getShape();

        ByteString getShapeBytes();

        String getProductName();

        ByteString getProductNameBytes();

        String getProductCode();

        ByteString getProductCodeBytes();

        String getMcu();

        ByteString getMcuBytes();

        String getSolutionProvider();

        ByteString getSolutionProviderBytes();
        int getButtonCount();
        int getVideoWatchfaceDuration();
        String getScreen();

        ByteString getScreenBytes();

        String getIconUrl();

        ByteString getIconUrlBytes();

        String getSmallIconUrl();

        ByteString getSmallIconUrlBytes();

        String getUserManual();

        ByteString getUserManualBytes();
        int getWidth();
        int getHeight();
        int getRadius();
        int getThumbnailWidth();
        int getThumbnailHeight();
        int getThumbnailRadius();
        int getWatchfaceEditor();
        int getWorkoutVersion();
        String getLanguages();

        ByteString getLanguagesBytes();

        String getWatchfaces();

        ByteString getWatchfacesBytes();
        boolean getHasBT();
        boolean getHasAI();
        boolean getHasAlwaysOn();
        int getAiSupportedBuild();
        String getAiSupportedVersion();

        ByteString getAiSupportedVersionBytes();
        boolean getHasMusicTransmission();
        int getMusicTransmissionSupportedBuild();
        String getMusicTransmissionSupportedVersion();

        ByteString getMusicTransmissionSupportedVersionBytes();
        boolean getHasAlbumTransmission();
        int getAlbumTransmissionSupportedBuild();
        String getAlbumTransmissionSupportedVersion();

        ByteString getAlbumTransmissionSupportedVersionBytes();
        boolean getBroadcastMac();
        boolean getWorkoutTrack();
        boolean getHasSOS();
        int getSosSupportedBuild();
        String getSosSupportedVersion();

        ByteString getSosSupportedVersionBytes();
        boolean getHasSpO2();
        int getSpO2SupportedBuild();
        String getSpO2SupportedVersion();

        ByteString getSpO2SupportedVersionBytes();
        boolean getHasQrCard();
        int getQrCardSupportedBuild();
        String getQrCardSupportedVersion();

        ByteString getQrCardSupportedVersionBytes();
        boolean getHasGPS();
        int getGpsSupportedBuild();
        String getGpsSupportedVersion();

        ByteString getGpsSupportedVersionBytes();
        boolean getHasStress();
        int getStressSupportedBuild();
        String getStressSupportedVersion();

        ByteString getStressSupportedVersionBytes();
        boolean getHasPhysiologicalCycle();
        int getPhysiologicalCycleSupportedBuild();
        String getPhysiologicalCycleSupportedVersion();

        ByteString getPhysiologicalCycleSupportedVersionBytes();
        boolean getHasCompass();
        int getCompassSupportedBuild();
        String getCompassSupportedVersion();

        ByteString getCompassSupportedVersionBytes();
        boolean getHasBloodPressure();
        int getBloodPressureSupportedBuild();
        String getBloodPressureSupportedVersion();

        ByteString getBloodPressureSupportedVersionBytes();
        boolean getHasAltitude();
        int getAltitudeSupportedBuild();
        String getAltitudeSupportedVersion();

        ByteString getAltitudeSupportedVersionBytes();
        boolean getHasPasscode();
        int getPasscodeSupportedBuild();
        String getPasscodeSupportedVersion();

        ByteString getPasscodeSupportedVersionBytes();
        boolean getHasNFC();
        int getNfcSupportedBuild();
        String getNfcSupportedVersion();

        ByteString getNfcSupportedVersionBytes();
        boolean getHasQuickReply();
        int getQuickReplySupportedBuild();
        String getQuickReplySupportedVersion();

        ByteString getQuickReplySupportedVersionBytes();
        boolean getHasSPP();
        int getSppSupportedBuild();
        String getSppSupportedVersion();

        ByteString getSppSupportedVersionBytes();
        boolean getHasBullets();
        int getBulletsSupportedBuild();
        String getBulletsSupportedVersion();

        ByteString getBulletsSupportedVersionBytes();
        boolean getHasOfflineMap();
        int getOfflineMapSupportedBuild();
        String getOfflineMapSupportedVersion();

        ByteString getOfflineMapSupportedVersionBytes();
        boolean getHasAiAgent();
        int getAiAgentSupportedBuild();
        String getAiAgentSupportedVersion();

        ByteString getAiAgentSupportedVersionBytes();
        boolean getHasAiMeeting();
        int getAiMeetingSupportedBuild();
        String getAiMeetingSupportedVersion();

        ByteString getAiMeetingSupportedVersionBytes();
        List<ProductFaceVo>
        getProductFacesList();
        ProductFaceVo getProductFaces(int index);
        int getProductFacesCount();
    }
    public static final class ProductConfigVo
            extends GeneratedMessageLite<ProductConfigVo, ProductConfigVo.Builder>
            implements ProductConfigVoOrBuilder {
        private ProductConfigVo() {
            buzId_ = "";
            bleName_ = "";
            shape_ = "";
            productName_ = "";
            productCode_ = "";
            mcu_ = "";
            solutionProvider_ = "";
            screen_ = "";
            iconUrl_ = "";
            smallIconUrl_ = "";
            userManual_ = "";
            languages_ = "";
            watchfaces_ = "";
            aiSupportedVersion_ = "";
            musicTransmissionSupportedVersion_ = "";
            albumTransmissionSupportedVersion_ = "";
            sosSupportedVersion_ = "";
            spO2SupportedVersion_ = "";
            qrCardSupportedVersion_ = "";
            gpsSupportedVersion_ = "";
            stressSupportedVersion_ = "";
            physiologicalCycleSupportedVersion_ = "";
            compassSupportedVersion_ = "";
            bloodPressureSupportedVersion_ = "";
            altitudeSupportedVersion_ = "";
            passcodeSupportedVersion_ = "";
            nfcSupportedVersion_ = "";
            quickReplySupportedVersion_ = "";
            sppSupportedVersion_ = "";
            bulletsSupportedVersion_ = "";
            offlineMapSupportedVersion_ = "";
            aiAgentSupportedVersion_ = "";
            aiMeetingSupportedVersion_ = "";
            productFaces_ = emptyProtobufList();
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        @Override
        
        public long getId() {
            return id_;
        }
        private void setId(long value) {
            
            id_ = value;
        }
        private void clearId() {
            
            id_ = 0L;
        }

        public static final int BUZID_FIELD_NUMBER = 2;
        private String buzId_;
        @Override
        public String getBuzId() {
            return buzId_;
        }
        @Override
        public ByteString
        getBuzIdBytes() {
            return ByteString.copyFromUtf8(buzId_);
        }
        private void setBuzId(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            buzId_ = value;
        }
        private void clearBuzId() {
            buzId_ = getDefaultInstance().getBuzId();
        }
        private void setBuzIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            buzId_ = value.toStringUtf8();
        }

        public static final int BLENAME_FIELD_NUMBER = 3;
        private String bleName_;
        @Override
        public String getBleName() {
            return bleName_;
        }
        @Override
        public ByteString
        getBleNameBytes() {
            return ByteString.copyFromUtf8(bleName_);
        }
        private void setBleName(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            bleName_ = value;
        }
        private void clearBleName() {
            bleName_ = getDefaultInstance().getBleName();
        }
        private void setBleNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            bleName_ = value.toStringUtf8();
        }

        public static final int VISIBLE_FIELD_NUMBER = 4;
        private boolean visible_;
        @Override
        
        public boolean getVisible() {
            return visible_;
        }
        private void setVisible(boolean value) {
            
            visible_ = value;
        }
        private void clearVisible() {
            
            visible_ = false;
        }

        public static final int SHAPE_FIELD_NUMBER = 5;
        private String shape_;
        @Override
        public String getShape() {
            return shape_;
        }
        @Override
        public ByteString
        getShapeBytes() {
            return ByteString.copyFromUtf8(shape_);
        }
        private void setShape(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            shape_ = value;
        }
        private void clearShape() {
            shape_ = getDefaultInstance().getShape();
        }
        private void setShapeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            shape_ = value.toStringUtf8();
        }

        public static final int PRODUCTNAME_FIELD_NUMBER = 6;
        private String productName_;
        @Override
        public String getProductName() {
            return productName_;
        }
        @Override
        public ByteString
        getProductNameBytes() {
            return ByteString.copyFromUtf8(productName_);
        }
        private void setProductName(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            productName_ = value;
        }
        private void clearProductName() {
            productName_ = getDefaultInstance().getProductName();
        }
        private void setProductNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            productName_ = value.toStringUtf8();
        }

        public static final int PRODUCTCODE_FIELD_NUMBER = 7;
        private String productCode_;
        @Override
        public String getProductCode() {
            return productCode_;
        }
        @Override
        public ByteString
        getProductCodeBytes() {
            return ByteString.copyFromUtf8(productCode_);
        }
        private void setProductCode(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            productCode_ = value;
        }
        private void clearProductCode() {
            productCode_ = getDefaultInstance().getProductCode();
        }
        private void setProductCodeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            productCode_ = value.toStringUtf8();
        }

        public static final int MCU_FIELD_NUMBER = 8;
        private String mcu_;
        @Override
        public String getMcu() {
            return mcu_;
        }
        @Override
        public ByteString
        getMcuBytes() {
            return ByteString.copyFromUtf8(mcu_);
        }
        private void setMcu(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            mcu_ = value;
        }
        private void clearMcu() {
            mcu_ = getDefaultInstance().getMcu();
        }
        private void setMcuBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            mcu_ = value.toStringUtf8();
        }

        public static final int SOLUTIONPROVIDER_FIELD_NUMBER = 9;
        private String solutionProvider_;
        @Override
        public String getSolutionProvider() {
            return solutionProvider_;
        }
        @Override
        public ByteString
        getSolutionProviderBytes() {
            return ByteString.copyFromUtf8(solutionProvider_);
        }
        private void setSolutionProvider(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            solutionProvider_ = value;
        }
        private void clearSolutionProvider() {
            solutionProvider_ = getDefaultInstance().getSolutionProvider();
        }
        private void setSolutionProviderBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            solutionProvider_ = value.toStringUtf8();
        }

        public static final int BUTTONCOUNT_FIELD_NUMBER = 10;
        private int buttonCount_;
        @Override
        
        public int getButtonCount() {
            return buttonCount_;
        }
        private void setButtonCount(int value) {
            
            buttonCount_ = value;
        }
        private void clearButtonCount() {
            
            buttonCount_ = 0;
        }

        public static final int VIDEOWATCHFACEDURATION_FIELD_NUMBER = 11;
        private int videoWatchfaceDuration_;
        @Override
        
        public int getVideoWatchfaceDuration() {
            return videoWatchfaceDuration_;
        }
        private void setVideoWatchfaceDuration(int value) {
            
            videoWatchfaceDuration_ = value;
        }
        private void clearVideoWatchfaceDuration() {
            
            videoWatchfaceDuration_ = 0;
        }

        public static final int SCREEN_FIELD_NUMBER = 12;
        private String screen_;
        @Override
        public String getScreen() {
            return screen_;
        }
        @Override
        public ByteString
        getScreenBytes() {
            return ByteString.copyFromUtf8(screen_);
        }
        private void setScreen(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            screen_ = value;
        }
        private void clearScreen() {
            screen_ = getDefaultInstance().getScreen();
        }
        private void setScreenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            screen_ = value.toStringUtf8();
        }

        public static final int ICONURL_FIELD_NUMBER = 13;
        private String iconUrl_;
        @Override
        public String getIconUrl() {
            return iconUrl_;
        }
        @Override
        public ByteString
        getIconUrlBytes() {
            return ByteString.copyFromUtf8(iconUrl_);
        }
        private void setIconUrl(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            iconUrl_ = value;
        }
        private void clearIconUrl() {
            iconUrl_ = getDefaultInstance().getIconUrl();
        }
        private void setIconUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            iconUrl_ = value.toStringUtf8();
        }

        public static final int SMALLICONURL_FIELD_NUMBER = 14;
        private String smallIconUrl_;
        @Override
        public String getSmallIconUrl() {
            return smallIconUrl_;
        }
        @Override
        public ByteString
        getSmallIconUrlBytes() {
            return ByteString.copyFromUtf8(smallIconUrl_);
        }
        private void setSmallIconUrl(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            smallIconUrl_ = value;
        }
        private void clearSmallIconUrl() {
            smallIconUrl_ = getDefaultInstance().getSmallIconUrl();
        }
        private void setSmallIconUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            smallIconUrl_ = value.toStringUtf8();
        }

        public static final int USERMANUAL_FIELD_NUMBER = 15;
        private String userManual_;
        @Override
        public String getUserManual() {
            return userManual_;
        }
        @Override
        public ByteString
        getUserManualBytes() {
            return ByteString.copyFromUtf8(userManual_);
        }
        private void setUserManual(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            userManual_ = value;
        }
        private void clearUserManual() {
            userManual_ = getDefaultInstance().getUserManual();
        }
        private void setUserManualBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userManual_ = value.toStringUtf8();
        }

        public static final int WIDTH_FIELD_NUMBER = 16;
        private int width_;
        @Override
        
        public int getWidth() {
            return width_;
        }
        private void setWidth(int value) {
            
            width_ = value;
        }
        private void clearWidth() {
            
            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 17;
        private int height_;
        @Override
        
        public int getHeight() {
            return height_;
        }
        private void setHeight(int value) {
            
            height_ = value;
        }
        private void clearHeight() {
            
            height_ = 0;
        }

        public static final int RADIUS_FIELD_NUMBER = 18;
        private int radius_;
        @Override
        
        public int getRadius() {
            return radius_;
        }
        private void setRadius(int value) {
            
            radius_ = value;
        }
        private void clearRadius() {
            
            radius_ = 0;
        }

        public static final int THUMBNAILWIDTH_FIELD_NUMBER = 19;
        private int thumbnailWidth_;
        @Override
        
        public int getThumbnailWidth() {
            return thumbnailWidth_;
        }
        private void setThumbnailWidth(int value) {
            
            thumbnailWidth_ = value;
        }
        private void clearThumbnailWidth() {
            
            thumbnailWidth_ = 0;
        }

        public static final int THUMBNAILHEIGHT_FIELD_NUMBER = 20;
        private int thumbnailHeight_;
        @Override
        
        public int getThumbnailHeight() {
            return thumbnailHeight_;
        }
        private void setThumbnailHeight(int value) {
            
            thumbnailHeight_ = value;
        }
        private void clearThumbnailHeight() {
            
            thumbnailHeight_ = 0;
        }

        public static final int THUMBNAILRADIUS_FIELD_NUMBER = 21;
        private int thumbnailRadius_;
        @Override
        
        public int getThumbnailRadius() {
            return thumbnailRadius_;
        }
        private void setThumbnailRadius(int value) {
            
            thumbnailRadius_ = value;
        }
        private void clearThumbnailRadius() {
            
            thumbnailRadius_ = 0;
        }

        public static final int WATCHFACEEDITOR_FIELD_NUMBER = 22;
        private int watchfaceEditor_;
        @Override
        
        public int getWatchfaceEditor() {
            return watchfaceEditor_;
        }
        private void setWatchfaceEditor(int value) {
            
            watchfaceEditor_ = value;
        }
        private void clearWatchfaceEditor() {
            
            watchfaceEditor_ = 0;
        }

        public static final int WORKOUTVERSION_FIELD_NUMBER = 23;
        private int workoutVersion_;
        @Override
        
        public int getWorkoutVersion() {
            return workoutVersion_;
        }
        private void setWorkoutVersion(int value) {
            
            workoutVersion_ = value;
        }
        private void clearWorkoutVersion() {
            
            workoutVersion_ = 0;
        }

        public static final int LANGUAGES_FIELD_NUMBER = 24;
        private String languages_;
        @Override
        public String getLanguages() {
            return languages_;
        }
        @Override
        public ByteString
        getLanguagesBytes() {
            return ByteString.copyFromUtf8(languages_);
        }
        private void setLanguages(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            languages_ = value;
        }
        private void clearLanguages() {
            languages_ = getDefaultInstance().getLanguages();
        }
        private void setLanguagesBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            languages_ = value.toStringUtf8();
        }

        public static final int WATCHFACES_FIELD_NUMBER = 25;
        private String watchfaces_;
        @Override
        public String getWatchfaces() {
            return watchfaces_;
        }
        @Override
        public ByteString
        getWatchfacesBytes() {
            return ByteString.copyFromUtf8(watchfaces_);
        }
        private void setWatchfaces(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            watchfaces_ = value;
        }
        private void clearWatchfaces() {
            watchfaces_ = getDefaultInstance().getWatchfaces();
        }
        private void setWatchfacesBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            watchfaces_ = value.toStringUtf8();
        }

        public static final int HASBT_FIELD_NUMBER = 26;
        private boolean hasBT_;
        @Override
        
        public boolean getHasBT() {
            return hasBT_;
        }
        private void setHasBT(boolean value) {
            
            hasBT_ = value;
        }
        private void clearHasBT() {
            
            hasBT_ = false;
        }

        public static final int HASAI_FIELD_NUMBER = 27;
        private boolean hasAI_;
        @Override
        
        public boolean getHasAI() {
            return hasAI_;
        }
        private void setHasAI(boolean value) {
            
            hasAI_ = value;
        }
        private void clearHasAI() {
            
            hasAI_ = false;
        }

        public static final int HASALWAYSON_FIELD_NUMBER = 28;
        private boolean hasAlwaysOn_;
        @Override
        
        public boolean getHasAlwaysOn() {
            return hasAlwaysOn_;
        }
        private void setHasAlwaysOn(boolean value) {
            
            hasAlwaysOn_ = value;
        }
        private void clearHasAlwaysOn() {
            
            hasAlwaysOn_ = false;
        }

        public static final int AISUPPORTEDBUILD_FIELD_NUMBER = 29;
        private int aiSupportedBuild_;
        @Override
        
        public int getAiSupportedBuild() {
            return aiSupportedBuild_;
        }
        private void setAiSupportedBuild(int value) {
            
            aiSupportedBuild_ = value;
        }
        private void clearAiSupportedBuild() {
            
            aiSupportedBuild_ = 0;
        }

        public static final int AISUPPORTEDVERSION_FIELD_NUMBER = 30;
        private String aiSupportedVersion_;
        @Override
        public String getAiSupportedVersion() {
            return aiSupportedVersion_;
        }
        @Override
        public ByteString
        getAiSupportedVersionBytes() {
            return ByteString.copyFromUtf8(aiSupportedVersion_);
        }
        private void setAiSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            aiSupportedVersion_ = value;
        }
        private void clearAiSupportedVersion() {
            aiSupportedVersion_ = getDefaultInstance().getAiSupportedVersion();
        }
        private void setAiSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            aiSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASMUSICTRANSMISSION_FIELD_NUMBER = 31;
        private boolean hasMusicTransmission_;
        @Override
        
        public boolean getHasMusicTransmission() {
            return hasMusicTransmission_;
        }
        private void setHasMusicTransmission(boolean value) {
            
            hasMusicTransmission_ = value;
        }
        private void clearHasMusicTransmission() {
            
            hasMusicTransmission_ = false;
        }

        public static final int MUSICTRANSMISSIONSUPPORTEDBUILD_FIELD_NUMBER = 32;
        private int musicTransmissionSupportedBuild_;
        @Override
        
        public int getMusicTransmissionSupportedBuild() {
            return musicTransmissionSupportedBuild_;
        }
        private void setMusicTransmissionSupportedBuild(int value) {
            
            musicTransmissionSupportedBuild_ = value;
        }
        private void clearMusicTransmissionSupportedBuild() {
            
            musicTransmissionSupportedBuild_ = 0;
        }

        public static final int MUSICTRANSMISSIONSUPPORTEDVERSION_FIELD_NUMBER = 33;
        private String musicTransmissionSupportedVersion_;
        @Override
        public String getMusicTransmissionSupportedVersion() {
            return musicTransmissionSupportedVersion_;
        }
        @Override
        public ByteString
        getMusicTransmissionSupportedVersionBytes() {
            return ByteString.copyFromUtf8(musicTransmissionSupportedVersion_);
        }
        private void setMusicTransmissionSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            musicTransmissionSupportedVersion_ = value;
        }
        private void clearMusicTransmissionSupportedVersion() {
            musicTransmissionSupportedVersion_ = getDefaultInstance().getMusicTransmissionSupportedVersion();
        }
        private void setMusicTransmissionSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            musicTransmissionSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASALBUMTRANSMISSION_FIELD_NUMBER = 34;
        private boolean hasAlbumTransmission_;
        @Override
        
        public boolean getHasAlbumTransmission() {
            return hasAlbumTransmission_;
        }
        private void setHasAlbumTransmission(boolean value) {
            
            hasAlbumTransmission_ = value;
        }
        private void clearHasAlbumTransmission() {
            
            hasAlbumTransmission_ = false;
        }

        public static final int ALBUMTRANSMISSIONSUPPORTEDBUILD_FIELD_NUMBER = 35;
        private int albumTransmissionSupportedBuild_;
        @Override
        
        public int getAlbumTransmissionSupportedBuild() {
            return albumTransmissionSupportedBuild_;
        }
        private void setAlbumTransmissionSupportedBuild(int value) {
            
            albumTransmissionSupportedBuild_ = value;
        }
        private void clearAlbumTransmissionSupportedBuild() {
            
            albumTransmissionSupportedBuild_ = 0;
        }

        public static final int ALBUMTRANSMISSIONSUPPORTEDVERSION_FIELD_NUMBER = 36;
        private String albumTransmissionSupportedVersion_;
        @Override
        public String getAlbumTransmissionSupportedVersion() {
            return albumTransmissionSupportedVersion_;
        }
        @Override
        public ByteString
        getAlbumTransmissionSupportedVersionBytes() {
            return ByteString.copyFromUtf8(albumTransmissionSupportedVersion_);
        }
        private void setAlbumTransmissionSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            albumTransmissionSupportedVersion_ = value;
        }
        private void clearAlbumTransmissionSupportedVersion() {
            albumTransmissionSupportedVersion_ = getDefaultInstance().getAlbumTransmissionSupportedVersion();
        }
        private void setAlbumTransmissionSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            albumTransmissionSupportedVersion_ = value.toStringUtf8();
        }

        public static final int BROADCASTMAC_FIELD_NUMBER = 37;
        private boolean broadcastMac_;
        @Override
        
        public boolean getBroadcastMac() {
            return broadcastMac_;
        }
        private void setBroadcastMac(boolean value) {
            
            broadcastMac_ = value;
        }
        private void clearBroadcastMac() {
            
            broadcastMac_ = false;
        }

        public static final int WORKOUTTRACK_FIELD_NUMBER = 38;
        private boolean workoutTrack_;
        @Override
        
        public boolean getWorkoutTrack() {
            return workoutTrack_;
        }
        private void setWorkoutTrack(boolean value) {
            
            workoutTrack_ = value;
        }
        private void clearWorkoutTrack() {
            
            workoutTrack_ = false;
        }

        public static final int HASSOS_FIELD_NUMBER = 39;
        private boolean hasSOS_;
        @Override
        
        public boolean getHasSOS() {
            return hasSOS_;
        }
        private void setHasSOS(boolean value) {
            
            hasSOS_ = value;
        }
        private void clearHasSOS() {
            
            hasSOS_ = false;
        }

        public static final int SOSSUPPORTEDBUILD_FIELD_NUMBER = 40;
        private int sosSupportedBuild_;
        @Override
        
        public int getSosSupportedBuild() {
            return sosSupportedBuild_;
        }
        private void setSosSupportedBuild(int value) {
            
            sosSupportedBuild_ = value;
        }
        private void clearSosSupportedBuild() {
            
            sosSupportedBuild_ = 0;
        }

        public static final int SOSSUPPORTEDVERSION_FIELD_NUMBER = 41;
        private String sosSupportedVersion_;
        @Override
        public String getSosSupportedVersion() {
            return sosSupportedVersion_;
        }
        @Override
        public ByteString
        getSosSupportedVersionBytes() {
            return ByteString.copyFromUtf8(sosSupportedVersion_);
        }
        private void setSosSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            sosSupportedVersion_ = value;
        }
        private void clearSosSupportedVersion() {
            sosSupportedVersion_ = getDefaultInstance().getSosSupportedVersion();
        }
        private void setSosSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            sosSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASSPO2_FIELD_NUMBER = 42;
        private boolean hasSpO2_;
        @Override
        
        public boolean getHasSpO2() {
            return hasSpO2_;
        }
        private void setHasSpO2(boolean value) {
            
            hasSpO2_ = value;
        }
        private void clearHasSpO2() {
            
            hasSpO2_ = false;
        }

        public static final int SPO2SUPPORTEDBUILD_FIELD_NUMBER = 43;
        private int spO2SupportedBuild_;
        @Override
        
        public int getSpO2SupportedBuild() {
            return spO2SupportedBuild_;
        }
        private void setSpO2SupportedBuild(int value) {
            
            spO2SupportedBuild_ = value;
        }
        private void clearSpO2SupportedBuild() {
            
            spO2SupportedBuild_ = 0;
        }

        public static final int SPO2SUPPORTEDVERSION_FIELD_NUMBER = 44;
        private String spO2SupportedVersion_;
        @Override
        public String getSpO2SupportedVersion() {
            return spO2SupportedVersion_;
        }
        @Override
        public ByteString
        getSpO2SupportedVersionBytes() {
            return ByteString.copyFromUtf8(spO2SupportedVersion_);
        }
        private void setSpO2SupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            spO2SupportedVersion_ = value;
        }
        private void clearSpO2SupportedVersion() {
            spO2SupportedVersion_ = getDefaultInstance().getSpO2SupportedVersion();
        }
        private void setSpO2SupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            spO2SupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASQRCARD_FIELD_NUMBER = 45;
        private boolean hasQrCard_;
        @Override
        
        public boolean getHasQrCard() {
            return hasQrCard_;
        }
        private void setHasQrCard(boolean value) {
            
            hasQrCard_ = value;
        }
        private void clearHasQrCard() {
            
            hasQrCard_ = false;
        }

        public static final int QRCARDSUPPORTEDBUILD_FIELD_NUMBER = 46;
        private int qrCardSupportedBuild_;
        @Override
        
        public int getQrCardSupportedBuild() {
            return qrCardSupportedBuild_;
        }
        private void setQrCardSupportedBuild(int value) {
            
            qrCardSupportedBuild_ = value;
        }
        private void clearQrCardSupportedBuild() {
            
            qrCardSupportedBuild_ = 0;
        }

        public static final int QRCARDSUPPORTEDVERSION_FIELD_NUMBER = 47;
        private String qrCardSupportedVersion_;
        @Override
        public String getQrCardSupportedVersion() {
            return qrCardSupportedVersion_;
        }
        @Override
        public ByteString
        getQrCardSupportedVersionBytes() {
            return ByteString.copyFromUtf8(qrCardSupportedVersion_);
        }
        private void setQrCardSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            qrCardSupportedVersion_ = value;
        }
        private void clearQrCardSupportedVersion() {
            qrCardSupportedVersion_ = getDefaultInstance().getQrCardSupportedVersion();
        }
        private void setQrCardSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            qrCardSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASGPS_FIELD_NUMBER = 48;
        private boolean hasGPS_;
        @Override
        
        public boolean getHasGPS() {
            return hasGPS_;
        }
        private void setHasGPS(boolean value) {
            
            hasGPS_ = value;
        }
        private void clearHasGPS() {
            
            hasGPS_ = false;
        }

        public static final int GPSSUPPORTEDBUILD_FIELD_NUMBER = 49;
        private int gpsSupportedBuild_;
        @Override
        
        public int getGpsSupportedBuild() {
            return gpsSupportedBuild_;
        }
        private void setGpsSupportedBuild(int value) {
            
            gpsSupportedBuild_ = value;
        }
        private void clearGpsSupportedBuild() {
            
            gpsSupportedBuild_ = 0;
        }

        public static final int GPSSUPPORTEDVERSION_FIELD_NUMBER = 50;
        private String gpsSupportedVersion_;
        @Override
        public String getGpsSupportedVersion() {
            return gpsSupportedVersion_;
        }
        @Override
        public ByteString
        getGpsSupportedVersionBytes() {
            return ByteString.copyFromUtf8(gpsSupportedVersion_);
        }
        private void setGpsSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            gpsSupportedVersion_ = value;
        }
        private void clearGpsSupportedVersion() {
            gpsSupportedVersion_ = getDefaultInstance().getGpsSupportedVersion();
        }
        private void setGpsSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            gpsSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASSTRESS_FIELD_NUMBER = 51;
        private boolean hasStress_;
        @Override
        
        public boolean getHasStress() {
            return hasStress_;
        }
        private void setHasStress(boolean value) {
            
            hasStress_ = value;
        }
        private void clearHasStress() {
            
            hasStress_ = false;
        }

        public static final int STRESSSUPPORTEDBUILD_FIELD_NUMBER = 52;
        private int stressSupportedBuild_;
        @Override
        
        public int getStressSupportedBuild() {
            return stressSupportedBuild_;
        }
        private void setStressSupportedBuild(int value) {
            
            stressSupportedBuild_ = value;
        }
        private void clearStressSupportedBuild() {
            
            stressSupportedBuild_ = 0;
        }

        public static final int STRESSSUPPORTEDVERSION_FIELD_NUMBER = 53;
        private String stressSupportedVersion_;
        @Override
        public String getStressSupportedVersion() {
            return stressSupportedVersion_;
        }
        @Override
        public ByteString
        getStressSupportedVersionBytes() {
            return ByteString.copyFromUtf8(stressSupportedVersion_);
        }
        private void setStressSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            stressSupportedVersion_ = value;
        }
        private void clearStressSupportedVersion() {
            stressSupportedVersion_ = getDefaultInstance().getStressSupportedVersion();
        }
        private void setStressSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            stressSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASPHYSIOLOGICALCYCLE_FIELD_NUMBER = 54;
        private boolean hasPhysiologicalCycle_;
        @Override
        
        public boolean getHasPhysiologicalCycle() {
            return hasPhysiologicalCycle_;
        }
        private void setHasPhysiologicalCycle(boolean value) {
            
            hasPhysiologicalCycle_ = value;
        }
        private void clearHasPhysiologicalCycle() {
            
            hasPhysiologicalCycle_ = false;
        }

        public static final int PHYSIOLOGICALCYCLESUPPORTEDBUILD_FIELD_NUMBER = 55;
        private int physiologicalCycleSupportedBuild_;
        @Override
        
        public int getPhysiologicalCycleSupportedBuild() {
            return physiologicalCycleSupportedBuild_;
        }
        private void setPhysiologicalCycleSupportedBuild(int value) {
            
            physiologicalCycleSupportedBuild_ = value;
        }
        private void clearPhysiologicalCycleSupportedBuild() {
            
            physiologicalCycleSupportedBuild_ = 0;
        }

        public static final int PHYSIOLOGICALCYCLESUPPORTEDVERSION_FIELD_NUMBER = 56;
        private String physiologicalCycleSupportedVersion_;
        @Override
        public String getPhysiologicalCycleSupportedVersion() {
            return physiologicalCycleSupportedVersion_;
        }
        @Override
        public ByteString
        getPhysiologicalCycleSupportedVersionBytes() {
            return ByteString.copyFromUtf8(physiologicalCycleSupportedVersion_);
        }
        private void setPhysiologicalCycleSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            physiologicalCycleSupportedVersion_ = value;
        }
        private void clearPhysiologicalCycleSupportedVersion() {
            physiologicalCycleSupportedVersion_ = getDefaultInstance().getPhysiologicalCycleSupportedVersion();
        }
        private void setPhysiologicalCycleSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            physiologicalCycleSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASCOMPASS_FIELD_NUMBER = 57;
        private boolean hasCompass_;
        @Override
        
        public boolean getHasCompass() {
            return hasCompass_;
        }
        private void setHasCompass(boolean value) {
            
            hasCompass_ = value;
        }
        private void clearHasCompass() {
            
            hasCompass_ = false;
        }

        public static final int COMPASSSUPPORTEDBUILD_FIELD_NUMBER = 58;
        private int compassSupportedBuild_;
        @Override
        
        public int getCompassSupportedBuild() {
            return compassSupportedBuild_;
        }
        private void setCompassSupportedBuild(int value) {
            
            compassSupportedBuild_ = value;
        }
        private void clearCompassSupportedBuild() {
            
            compassSupportedBuild_ = 0;
        }

        public static final int COMPASSSUPPORTEDVERSION_FIELD_NUMBER = 59;
        private String compassSupportedVersion_;
        @Override
        public String getCompassSupportedVersion() {
            return compassSupportedVersion_;
        }
        @Override
        public ByteString
        getCompassSupportedVersionBytes() {
            return ByteString.copyFromUtf8(compassSupportedVersion_);
        }
        private void setCompassSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            compassSupportedVersion_ = value;
        }
        private void clearCompassSupportedVersion() {
            compassSupportedVersion_ = getDefaultInstance().getCompassSupportedVersion();
        }
        private void setCompassSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            compassSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASBLOODPRESSURE_FIELD_NUMBER = 60;
        private boolean hasBloodPressure_;
        @Override
        
        public boolean getHasBloodPressure() {
            return hasBloodPressure_;
        }
        private void setHasBloodPressure(boolean value) {
            
            hasBloodPressure_ = value;
        }
        private void clearHasBloodPressure() {
            
            hasBloodPressure_ = false;
        }

        public static final int BLOODPRESSURESUPPORTEDBUILD_FIELD_NUMBER = 61;
        private int bloodPressureSupportedBuild_;
        @Override
        
        public int getBloodPressureSupportedBuild() {
            return bloodPressureSupportedBuild_;
        }
        private void setBloodPressureSupportedBuild(int value) {
            
            bloodPressureSupportedBuild_ = value;
        }
        private void clearBloodPressureSupportedBuild() {
            
            bloodPressureSupportedBuild_ = 0;
        }

        public static final int BLOODPRESSURESUPPORTEDVERSION_FIELD_NUMBER = 62;
        private String bloodPressureSupportedVersion_;
        @Override
        public String getBloodPressureSupportedVersion() {
            return bloodPressureSupportedVersion_;
        }
        @Override
        public ByteString
        getBloodPressureSupportedVersionBytes() {
            return ByteString.copyFromUtf8(bloodPressureSupportedVersion_);
        }
        private void setBloodPressureSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            bloodPressureSupportedVersion_ = value;
        }
        private void clearBloodPressureSupportedVersion() {
            bloodPressureSupportedVersion_ = getDefaultInstance().getBloodPressureSupportedVersion();
        }
        private void setBloodPressureSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            bloodPressureSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASALTITUDE_FIELD_NUMBER = 63;
        private boolean hasAltitude_;
        @Override
        
        public boolean getHasAltitude() {
            return hasAltitude_;
        }
        private void setHasAltitude(boolean value) {
            
            hasAltitude_ = value;
        }
        private void clearHasAltitude() {
            
            hasAltitude_ = false;
        }

        public static final int ALTITUDESUPPORTEDBUILD_FIELD_NUMBER = 64;
        private int altitudeSupportedBuild_;
        @Override
        
        public int getAltitudeSupportedBuild() {
            return altitudeSupportedBuild_;
        }
        private void setAltitudeSupportedBuild(int value) {
            
            altitudeSupportedBuild_ = value;
        }
        private void clearAltitudeSupportedBuild() {
            
            altitudeSupportedBuild_ = 0;
        }

        public static final int ALTITUDESUPPORTEDVERSION_FIELD_NUMBER = 65;
        private String altitudeSupportedVersion_;
        @Override
        public String getAltitudeSupportedVersion() {
            return altitudeSupportedVersion_;
        }
        @Override
        public ByteString
        getAltitudeSupportedVersionBytes() {
            return ByteString.copyFromUtf8(altitudeSupportedVersion_);
        }
        private void setAltitudeSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            altitudeSupportedVersion_ = value;
        }
        private void clearAltitudeSupportedVersion() {
            altitudeSupportedVersion_ = getDefaultInstance().getAltitudeSupportedVersion();
        }
        private void setAltitudeSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            altitudeSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASPASSCODE_FIELD_NUMBER = 66;
        private boolean hasPasscode_;
        @Override
        
        public boolean getHasPasscode() {
            return hasPasscode_;
        }
        private void setHasPasscode(boolean value) {
            
            hasPasscode_ = value;
        }
        private void clearHasPasscode() {
            
            hasPasscode_ = false;
        }

        public static final int PASSCODESUPPORTEDBUILD_FIELD_NUMBER = 67;
        private int passcodeSupportedBuild_;
        @Override
        
        public int getPasscodeSupportedBuild() {
            return passcodeSupportedBuild_;
        }
        private void setPasscodeSupportedBuild(int value) {
            
            passcodeSupportedBuild_ = value;
        }
        private void clearPasscodeSupportedBuild() {
            
            passcodeSupportedBuild_ = 0;
        }

        public static final int PASSCODESUPPORTEDVERSION_FIELD_NUMBER = 68;
        private String passcodeSupportedVersion_;
        @Override
        public String getPasscodeSupportedVersion() {
            return passcodeSupportedVersion_;
        }
        @Override
        public ByteString
        getPasscodeSupportedVersionBytes() {
            return ByteString.copyFromUtf8(passcodeSupportedVersion_);
        }
        private void setPasscodeSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            passcodeSupportedVersion_ = value;
        }
        private void clearPasscodeSupportedVersion() {
            passcodeSupportedVersion_ = getDefaultInstance().getPasscodeSupportedVersion();
        }
        private void setPasscodeSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            passcodeSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASNFC_FIELD_NUMBER = 69;
        private boolean hasNFC_;
        @Override
        
        public boolean getHasNFC() {
            return hasNFC_;
        }
        private void setHasNFC(boolean value) {
            
            hasNFC_ = value;
        }
        private void clearHasNFC() {
            
            hasNFC_ = false;
        }

        public static final int NFCSUPPORTEDBUILD_FIELD_NUMBER = 70;
        private int nfcSupportedBuild_;
        @Override
        
        public int getNfcSupportedBuild() {
            return nfcSupportedBuild_;
        }
        private void setNfcSupportedBuild(int value) {
            
            nfcSupportedBuild_ = value;
        }
        private void clearNfcSupportedBuild() {
            
            nfcSupportedBuild_ = 0;
        }

        public static final int NFCSUPPORTEDVERSION_FIELD_NUMBER = 71;
        private String nfcSupportedVersion_;
        @Override
        public String getNfcSupportedVersion() {
            return nfcSupportedVersion_;
        }
        @Override
        public ByteString
        getNfcSupportedVersionBytes() {
            return ByteString.copyFromUtf8(nfcSupportedVersion_);
        }
        private void setNfcSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            nfcSupportedVersion_ = value;
        }
        private void clearNfcSupportedVersion() {
            nfcSupportedVersion_ = getDefaultInstance().getNfcSupportedVersion();
        }
        private void setNfcSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nfcSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASQUICKREPLY_FIELD_NUMBER = 72;
        private boolean hasQuickReply_;
        @Override
        
        public boolean getHasQuickReply() {
            return hasQuickReply_;
        }
        private void setHasQuickReply(boolean value) {
            
            hasQuickReply_ = value;
        }
        private void clearHasQuickReply() {
            
            hasQuickReply_ = false;
        }

        public static final int QUICKREPLYSUPPORTEDBUILD_FIELD_NUMBER = 73;
        private int quickReplySupportedBuild_;
        @Override
        
        public int getQuickReplySupportedBuild() {
            return quickReplySupportedBuild_;
        }
        private void setQuickReplySupportedBuild(int value) {
            
            quickReplySupportedBuild_ = value;
        }
        private void clearQuickReplySupportedBuild() {
            
            quickReplySupportedBuild_ = 0;
        }

        public static final int QUICKREPLYSUPPORTEDVERSION_FIELD_NUMBER = 74;
        private String quickReplySupportedVersion_;
        @Override
        public String getQuickReplySupportedVersion() {
            return quickReplySupportedVersion_;
        }
        @Override
        public ByteString
        getQuickReplySupportedVersionBytes() {
            return ByteString.copyFromUtf8(quickReplySupportedVersion_);
        }
        private void setQuickReplySupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            quickReplySupportedVersion_ = value;
        }
        private void clearQuickReplySupportedVersion() {
            quickReplySupportedVersion_ = getDefaultInstance().getQuickReplySupportedVersion();
        }
        private void setQuickReplySupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            quickReplySupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASSPP_FIELD_NUMBER = 75;
        private boolean hasSPP_;
        @Override
        
        public boolean getHasSPP() {
            return hasSPP_;
        }
        private void setHasSPP(boolean value) {
            
            hasSPP_ = value;
        }
        private void clearHasSPP() {
            
            hasSPP_ = false;
        }

        public static final int SPPSUPPORTEDBUILD_FIELD_NUMBER = 76;
        private int sppSupportedBuild_;
        @Override
        
        public int getSppSupportedBuild() {
            return sppSupportedBuild_;
        }
        private void setSppSupportedBuild(int value) {
            
            sppSupportedBuild_ = value;
        }
        private void clearSppSupportedBuild() {
            
            sppSupportedBuild_ = 0;
        }

        public static final int SPPSUPPORTEDVERSION_FIELD_NUMBER = 77;
        private String sppSupportedVersion_;
        @Override
        public String getSppSupportedVersion() {
            return sppSupportedVersion_;
        }
        @Override
        public ByteString
        getSppSupportedVersionBytes() {
            return ByteString.copyFromUtf8(sppSupportedVersion_);
        }
        private void setSppSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            sppSupportedVersion_ = value;
        }
        private void clearSppSupportedVersion() {
            sppSupportedVersion_ = getDefaultInstance().getSppSupportedVersion();
        }
        private void setSppSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            sppSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASBULLETS_FIELD_NUMBER = 78;
        private boolean hasBullets_;
        @Override
        
        public boolean getHasBullets() {
            return hasBullets_;
        }
        private void setHasBullets(boolean value) {
            
            hasBullets_ = value;
        }
        private void clearHasBullets() {
            
            hasBullets_ = false;
        }

        public static final int BULLETSSUPPORTEDBUILD_FIELD_NUMBER = 79;
        private int bulletsSupportedBuild_;
        @Override
        
        public int getBulletsSupportedBuild() {
            return bulletsSupportedBuild_;
        }
        private void setBulletsSupportedBuild(int value) {
            
            bulletsSupportedBuild_ = value;
        }
        private void clearBulletsSupportedBuild() {
            
            bulletsSupportedBuild_ = 0;
        }

        public static final int BULLETSSUPPORTEDVERSION_FIELD_NUMBER = 80;
        private String bulletsSupportedVersion_;
        @Override
        public String getBulletsSupportedVersion() {
            return bulletsSupportedVersion_;
        }
        @Override
        public ByteString
        getBulletsSupportedVersionBytes() {
            return ByteString.copyFromUtf8(bulletsSupportedVersion_);
        }
        private void setBulletsSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            bulletsSupportedVersion_ = value;
        }
        private void clearBulletsSupportedVersion() {
            bulletsSupportedVersion_ = getDefaultInstance().getBulletsSupportedVersion();
        }
        private void setBulletsSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            bulletsSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASOFFLINEMAP_FIELD_NUMBER = 81;
        private boolean hasOfflineMap_;
        @Override
        
        public boolean getHasOfflineMap() {
            return hasOfflineMap_;
        }
        private void setHasOfflineMap(boolean value) {
            
            hasOfflineMap_ = value;
        }
        private void clearHasOfflineMap() {
            
            hasOfflineMap_ = false;
        }

        public static final int OFFLINEMAPSUPPORTEDBUILD_FIELD_NUMBER = 82;
        private int offlineMapSupportedBuild_;
        @Override
        
        public int getOfflineMapSupportedBuild() {
            return offlineMapSupportedBuild_;
        }
        private void setOfflineMapSupportedBuild(int value) {
            
            offlineMapSupportedBuild_ = value;
        }
        private void clearOfflineMapSupportedBuild() {
            
            offlineMapSupportedBuild_ = 0;
        }

        public static final int OFFLINEMAPSUPPORTEDVERSION_FIELD_NUMBER = 83;
        private String offlineMapSupportedVersion_;
        @Override
        public String getOfflineMapSupportedVersion() {
            return offlineMapSupportedVersion_;
        }
        @Override
        public ByteString
        getOfflineMapSupportedVersionBytes() {
            return ByteString.copyFromUtf8(offlineMapSupportedVersion_);
        }
        private void setOfflineMapSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            offlineMapSupportedVersion_ = value;
        }
        private void clearOfflineMapSupportedVersion() {
            offlineMapSupportedVersion_ = getDefaultInstance().getOfflineMapSupportedVersion();
        }
        private void setOfflineMapSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            offlineMapSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASAIAGENT_FIELD_NUMBER = 84;
        private boolean hasAiAgent_;
        @Override
        
        public boolean getHasAiAgent() {
            return hasAiAgent_;
        }
        private void setHasAiAgent(boolean value) {
            
            hasAiAgent_ = value;
        }
        private void clearHasAiAgent() {
            
            hasAiAgent_ = false;
        }

        public static final int AIAGENTSUPPORTEDBUILD_FIELD_NUMBER = 85;
        private int aiAgentSupportedBuild_;
        @Override
        
        public int getAiAgentSupportedBuild() {
            return aiAgentSupportedBuild_;
        }
        private void setAiAgentSupportedBuild(int value) {
            
            aiAgentSupportedBuild_ = value;
        }
        private void clearAiAgentSupportedBuild() {
            
            aiAgentSupportedBuild_ = 0;
        }

        public static final int AIAGENTSUPPORTEDVERSION_FIELD_NUMBER = 86;
        private String aiAgentSupportedVersion_;
        @Override
        public String getAiAgentSupportedVersion() {
            return aiAgentSupportedVersion_;
        }
        @Override
        public ByteString
        getAiAgentSupportedVersionBytes() {
            return ByteString.copyFromUtf8(aiAgentSupportedVersion_);
        }
        private void setAiAgentSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            aiAgentSupportedVersion_ = value;
        }
        private void clearAiAgentSupportedVersion() {
            aiAgentSupportedVersion_ = getDefaultInstance().getAiAgentSupportedVersion();
        }
        private void setAiAgentSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            aiAgentSupportedVersion_ = value.toStringUtf8();
        }

        public static final int HASAIMEETING_FIELD_NUMBER = 87;
        private boolean hasAiMeeting_;
        @Override
        
        public boolean getHasAiMeeting() {
            return hasAiMeeting_;
        }
        private void setHasAiMeeting(boolean value) {
            
            hasAiMeeting_ = value;
        }
        private void clearHasAiMeeting() {
            
            hasAiMeeting_ = false;
        }

        public static final int AIMEETINGSUPPORTEDBUILD_FIELD_NUMBER = 88;
        private int aiMeetingSupportedBuild_;
        @Override
        
        public int getAiMeetingSupportedBuild() {
            return aiMeetingSupportedBuild_;
        }
        private void setAiMeetingSupportedBuild(int value) {
            
            aiMeetingSupportedBuild_ = value;
        }
        private void clearAiMeetingSupportedBuild() {
            
            aiMeetingSupportedBuild_ = 0;
        }

        public static final int AIMEETINGSUPPORTEDVERSION_FIELD_NUMBER = 89;
        private String aiMeetingSupportedVersion_;
        @Override
        public String getAiMeetingSupportedVersion() {
            return aiMeetingSupportedVersion_;
        }
        @Override
        public ByteString
        getAiMeetingSupportedVersionBytes() {
            return ByteString.copyFromUtf8(aiMeetingSupportedVersion_);
        }
        private void setAiMeetingSupportedVersion(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            aiMeetingSupportedVersion_ = value;
        }
        private void clearAiMeetingSupportedVersion() {
            aiMeetingSupportedVersion_ = getDefaultInstance().getAiMeetingSupportedVersion();
        }
        private void setAiMeetingSupportedVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            aiMeetingSupportedVersion_ = value.toStringUtf8();
        }

        public static final int PRODUCTFACES_FIELD_NUMBER = 90;
        private Internal.ProtobufList<ProductFaceVo> productFaces_;
        @Override
        public List<ProductFaceVo> getProductFacesList() {
            return productFaces_;
        }
        public List<? extends ProductFaceVoOrBuilder>
        getProductFacesOrBuilderList() {
            return productFaces_;
        }
        @Override
        public int getProductFacesCount() {
            return productFaces_.size();
        }
        @Override
        public ProductFaceVo getProductFaces(int index) {
            return productFaces_.get(index);
        }
        public ProductFaceVoOrBuilder getProductFacesOrBuilder(
                int index) {
            return productFaces_.get(index);
        }
        private void ensureProductFacesIsMutable() {
            Internal.ProtobufList<ProductFaceVo> tmp = productFaces_;
            if (!tmp.isModifiable()) {
                productFaces_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setProductFaces(
                int index, ProductFaceVo value) {
            value.getClass();
            ensureProductFacesIsMutable();
            productFaces_.set(index, value);
        }
        private void addProductFaces(ProductFaceVo value) {
            value.getClass();
            ensureProductFacesIsMutable();
            productFaces_.add(value);
        }
        private void addProductFaces(
                int index, ProductFaceVo value) {
            value.getClass();
            ensureProductFacesIsMutable();
            productFaces_.add(index, value);
        }
        private void addAllProductFaces(
                Iterable<? extends ProductFaceVo> values) {
            ensureProductFacesIsMutable();
            AbstractMessageLite.addAll(
                    values, productFaces_);
        }
        private void clearProductFaces() {
            productFaces_ = emptyProtobufList();
        }
        private void removeProductFaces(int index) {
            ensureProductFacesIsMutable();
            productFaces_.remove(index);
        }

        public static ProductConfigVo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductConfigVo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductConfigVo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductConfigVo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductConfigVo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ProductConfigVo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ProductConfigVo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ProductConfigVo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ProductConfigVo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ProductConfigVo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ProductConfigVo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ProductConfigVo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ProductConfigVo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ProductConfigVo, Builder>
                implements
                ProductConfigVoOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public long getId() {
                return instance.getId();
            }
            
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public String getBuzId() {
                return instance.getBuzId();
            }
            @Override
            public ByteString
            getBuzIdBytes() {
                return instance.getBuzIdBytes();
            }
            
            public Builder setBuzId(
                    String value) {
                copyOnWrite();
                instance.setBuzId(value);
                return this;
            }
            
            public Builder clearBuzId() {
                copyOnWrite();
                instance.clearBuzId();
                return this;
            }
            
            public Builder setBuzIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBuzIdBytes(value);
                return this;
            }

            @Override
            public String getBleName() {
                return instance.getBleName();
            }
            @Override
            public ByteString
            getBleNameBytes() {
                return instance.getBleNameBytes();
            }
            
            public Builder setBleName(
                    String value) {
                copyOnWrite();
                instance.setBleName(value);
                return this;
            }
            
            public Builder clearBleName() {
                copyOnWrite();
                instance.clearBleName();
                return this;
            }
            
            public Builder setBleNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBleNameBytes(value);
                return this;
            }

            @Override
            
            public boolean getVisible() {
                return instance.getVisible();
            }
            
            public Builder setVisible(boolean value) {
                copyOnWrite();
                instance.setVisible(value);
                return this;
            }
            
            public Builder clearVisible() {
                copyOnWrite();
                instance.clearVisible();
                return this;
            }

            @Override
            public String getShape() {
                return instance.getShape();
            }
            @Override
            public ByteString
            getShapeBytes() {
                return instance.getShapeBytes();
            }
            
            public Builder setShape(
                    String value) {
                copyOnWrite();
                instance.setShape(value);
                return this;
            }
            
            public Builder clearShape() {
                copyOnWrite();
                instance.clearShape();
                return this;
            }
            
            public Builder setShapeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setShapeBytes(value);
                return this;
            }

            @Override
            public String getProductName() {
                return instance.getProductName();
            }
            @Override
            public ByteString
            getProductNameBytes() {
                return instance.getProductNameBytes();
            }
            
            public Builder setProductName(
                    String value) {
                copyOnWrite();
                instance.setProductName(value);
                return this;
            }
            
            public Builder clearProductName() {
                copyOnWrite();
                instance.clearProductName();
                return this;
            }
            
            public Builder setProductNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProductNameBytes(value);
                return this;
            }

            @Override
            public String getProductCode() {
                return instance.getProductCode();
            }
            @Override
            public ByteString
            getProductCodeBytes() {
                return instance.getProductCodeBytes();
            }
            
            public Builder setProductCode(
                    String value) {
                copyOnWrite();
                instance.setProductCode(value);
                return this;
            }
            
            public Builder clearProductCode() {
                copyOnWrite();
                instance.clearProductCode();
                return this;
            }
            
            public Builder setProductCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProductCodeBytes(value);
                return this;
            }

            @Override
            public String getMcu() {
                return instance.getMcu();
            }
            @Override
            public ByteString
            getMcuBytes() {
                return instance.getMcuBytes();
            }
            
            public Builder setMcu(
                    String value) {
                copyOnWrite();
                instance.setMcu(value);
                return this;
            }
            
            public Builder clearMcu() {
                copyOnWrite();
                instance.clearMcu();
                return this;
            }
            
            public Builder setMcuBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMcuBytes(value);
                return this;
            }

            @Override
            public String getSolutionProvider() {
                return instance.getSolutionProvider();
            }
            @Override
            public ByteString
            getSolutionProviderBytes() {
                return instance.getSolutionProviderBytes();
            }
            
            public Builder setSolutionProvider(
                    String value) {
                copyOnWrite();
                instance.setSolutionProvider(value);
                return this;
            }
            
            public Builder clearSolutionProvider() {
                copyOnWrite();
                instance.clearSolutionProvider();
                return this;
            }
            
            public Builder setSolutionProviderBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSolutionProviderBytes(value);
                return this;
            }

            @Override
            
            public int getButtonCount() {
                return instance.getButtonCount();
            }
            
            public Builder setButtonCount(int value) {
                copyOnWrite();
                instance.setButtonCount(value);
                return this;
            }
            
            public Builder clearButtonCount() {
                copyOnWrite();
                instance.clearButtonCount();
                return this;
            }

            @Override
            
            public int getVideoWatchfaceDuration() {
                return instance.getVideoWatchfaceDuration();
            }
            
            public Builder setVideoWatchfaceDuration(int value) {
                copyOnWrite();
                instance.setVideoWatchfaceDuration(value);
                return this;
            }
            
            public Builder clearVideoWatchfaceDuration() {
                copyOnWrite();
                instance.clearVideoWatchfaceDuration();
                return this;
            }

            @Override
            public String getScreen() {
                return instance.getScreen();
            }
            @Override
            public ByteString
            getScreenBytes() {
                return instance.getScreenBytes();
            }
            
            public Builder setScreen(
                    String value) {
                copyOnWrite();
                instance.setScreen(value);
                return this;
            }
            
            public Builder clearScreen() {
                copyOnWrite();
                instance.clearScreen();
                return this;
            }
            
            public Builder setScreenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setScreenBytes(value);
                return this;
            }

            @Override
            public String getIconUrl() {
                return instance.getIconUrl();
            }
            @Override
            public ByteString
            getIconUrlBytes() {
                return instance.getIconUrlBytes();
            }
            
            public Builder setIconUrl(
                    String value) {
                copyOnWrite();
                instance.setIconUrl(value);
                return this;
            }
            
            public Builder clearIconUrl() {
                copyOnWrite();
                instance.clearIconUrl();
                return this;
            }
            
            public Builder setIconUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconUrlBytes(value);
                return this;
            }

            @Override
            public String getSmallIconUrl() {
                return instance.getSmallIconUrl();
            }
            @Override
            public ByteString
            getSmallIconUrlBytes() {
                return instance.getSmallIconUrlBytes();
            }
            
            public Builder setSmallIconUrl(
                    String value) {
                copyOnWrite();
                instance.setSmallIconUrl(value);
                return this;
            }
            
            public Builder clearSmallIconUrl() {
                copyOnWrite();
                instance.clearSmallIconUrl();
                return this;
            }
            
            public Builder setSmallIconUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSmallIconUrlBytes(value);
                return this;
            }

            @Override
            public String getUserManual() {
                return instance.getUserManual();
            }
            @Override
            public ByteString
            getUserManualBytes() {
                return instance.getUserManualBytes();
            }
            
            public Builder setUserManual(
                    String value) {
                copyOnWrite();
                instance.setUserManual(value);
                return this;
            }
            
            public Builder clearUserManual() {
                copyOnWrite();
                instance.clearUserManual();
                return this;
            }
            
            public Builder setUserManualBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserManualBytes(value);
                return this;
            }

            @Override
            
            public int getWidth() {
                return instance.getWidth();
            }
            
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            
            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            @Override
            
            public int getHeight() {
                return instance.getHeight();
            }
            
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            @Override
            
            public int getRadius() {
                return instance.getRadius();
            }
            
            public Builder setRadius(int value) {
                copyOnWrite();
                instance.setRadius(value);
                return this;
            }
            
            public Builder clearRadius() {
                copyOnWrite();
                instance.clearRadius();
                return this;
            }

            @Override
            
            public int getThumbnailWidth() {
                return instance.getThumbnailWidth();
            }
            
            public Builder setThumbnailWidth(int value) {
                copyOnWrite();
                instance.setThumbnailWidth(value);
                return this;
            }
            
            public Builder clearThumbnailWidth() {
                copyOnWrite();
                instance.clearThumbnailWidth();
                return this;
            }

            @Override
            
            public int getThumbnailHeight() {
                return instance.getThumbnailHeight();
            }
            
            public Builder setThumbnailHeight(int value) {
                copyOnWrite();
                instance.setThumbnailHeight(value);
                return this;
            }
            
            public Builder clearThumbnailHeight() {
                copyOnWrite();
                instance.clearThumbnailHeight();
                return this;
            }

            @Override
            
            public int getThumbnailRadius() {
                return instance.getThumbnailRadius();
            }
            
            public Builder setThumbnailRadius(int value) {
                copyOnWrite();
                instance.setThumbnailRadius(value);
                return this;
            }
            
            public Builder clearThumbnailRadius() {
                copyOnWrite();
                instance.clearThumbnailRadius();
                return this;
            }

            @Override
            
            public int getWatchfaceEditor() {
                return instance.getWatchfaceEditor();
            }
            
            public Builder setWatchfaceEditor(int value) {
                copyOnWrite();
                instance.setWatchfaceEditor(value);
                return this;
            }
            
            public Builder clearWatchfaceEditor() {
                copyOnWrite();
                instance.clearWatchfaceEditor();
                return this;
            }

            @Override
            
            public int getWorkoutVersion() {
                return instance.getWorkoutVersion();
            }
            
            public Builder setWorkoutVersion(int value) {
                copyOnWrite();
                instance.setWorkoutVersion(value);
                return this;
            }
            
            public Builder clearWorkoutVersion() {
                copyOnWrite();
                instance.clearWorkoutVersion();
                return this;
            }

            @Override
            public String getLanguages() {
                return instance.getLanguages();
            }
            @Override
            public ByteString
            getLanguagesBytes() {
                return instance.getLanguagesBytes();
            }
            
            public Builder setLanguages(
                    String value) {
                copyOnWrite();
                instance.setLanguages(value);
                return this;
            }
            
            public Builder clearLanguages() {
                copyOnWrite();
                instance.clearLanguages();
                return this;
            }
            
            public Builder setLanguagesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguagesBytes(value);
                return this;
            }

            @Override
            public String getWatchfaces() {
                return instance.getWatchfaces();
            }
            @Override
            public ByteString
            getWatchfacesBytes() {
                return instance.getWatchfacesBytes();
            }
            
            public Builder setWatchfaces(
                    String value) {
                copyOnWrite();
                instance.setWatchfaces(value);
                return this;
            }
            
            public Builder clearWatchfaces() {
                copyOnWrite();
                instance.clearWatchfaces();
                return this;
            }
            
            public Builder setWatchfacesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setWatchfacesBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasBT() {
                return instance.getHasBT();
            }
            
            public Builder setHasBT(boolean value) {
                copyOnWrite();
                instance.setHasBT(value);
                return this;
            }
            
            public Builder clearHasBT() {
                copyOnWrite();
                instance.clearHasBT();
                return this;
            }

            @Override
            
            public boolean getHasAI() {
                return instance.getHasAI();
            }
            
            public Builder setHasAI(boolean value) {
                copyOnWrite();
                instance.setHasAI(value);
                return this;
            }
            
            public Builder clearHasAI() {
                copyOnWrite();
                instance.clearHasAI();
                return this;
            }

            @Override
            
            public boolean getHasAlwaysOn() {
                return instance.getHasAlwaysOn();
            }
            
            public Builder setHasAlwaysOn(boolean value) {
                copyOnWrite();
                instance.setHasAlwaysOn(value);
                return this;
            }
            
            public Builder clearHasAlwaysOn() {
                copyOnWrite();
                instance.clearHasAlwaysOn();
                return this;
            }

            @Override
            
            public int getAiSupportedBuild() {
                return instance.getAiSupportedBuild();
            }
            
            public Builder setAiSupportedBuild(int value) {
                copyOnWrite();
                instance.setAiSupportedBuild(value);
                return this;
            }
            
            public Builder clearAiSupportedBuild() {
                copyOnWrite();
                instance.clearAiSupportedBuild();
                return this;
            }

            @Override
            public String getAiSupportedVersion() {
                return instance.getAiSupportedVersion();
            }
            @Override
            public ByteString
            getAiSupportedVersionBytes() {
                return instance.getAiSupportedVersionBytes();
            }
            
            public Builder setAiSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setAiSupportedVersion(value);
                return this;
            }
            
            public Builder clearAiSupportedVersion() {
                copyOnWrite();
                instance.clearAiSupportedVersion();
                return this;
            }
            
            public Builder setAiSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAiSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasMusicTransmission() {
                return instance.getHasMusicTransmission();
            }
            
            public Builder setHasMusicTransmission(boolean value) {
                copyOnWrite();
                instance.setHasMusicTransmission(value);
                return this;
            }
            
            public Builder clearHasMusicTransmission() {
                copyOnWrite();
                instance.clearHasMusicTransmission();
                return this;
            }

            @Override
            
            public int getMusicTransmissionSupportedBuild() {
                return instance.getMusicTransmissionSupportedBuild();
            }
            
            public Builder setMusicTransmissionSupportedBuild(int value) {
                copyOnWrite();
                instance.setMusicTransmissionSupportedBuild(value);
                return this;
            }
            
            public Builder clearMusicTransmissionSupportedBuild() {
                copyOnWrite();
                instance.clearMusicTransmissionSupportedBuild();
                return this;
            }

            @Override
            public String getMusicTransmissionSupportedVersion() {
                return instance.getMusicTransmissionSupportedVersion();
            }
            @Override
            public ByteString
            getMusicTransmissionSupportedVersionBytes() {
                return instance.getMusicTransmissionSupportedVersionBytes();
            }
            
            public Builder setMusicTransmissionSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setMusicTransmissionSupportedVersion(value);
                return this;
            }
            
            public Builder clearMusicTransmissionSupportedVersion() {
                copyOnWrite();
                instance.clearMusicTransmissionSupportedVersion();
                return this;
            }
            
            public Builder setMusicTransmissionSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMusicTransmissionSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasAlbumTransmission() {
                return instance.getHasAlbumTransmission();
            }
            
            public Builder setHasAlbumTransmission(boolean value) {
                copyOnWrite();
                instance.setHasAlbumTransmission(value);
                return this;
            }
            
            public Builder clearHasAlbumTransmission() {
                copyOnWrite();
                instance.clearHasAlbumTransmission();
                return this;
            }

            @Override
            
            public int getAlbumTransmissionSupportedBuild() {
                return instance.getAlbumTransmissionSupportedBuild();
            }
            
            public Builder setAlbumTransmissionSupportedBuild(int value) {
                copyOnWrite();
                instance.setAlbumTransmissionSupportedBuild(value);
                return this;
            }
            
            public Builder clearAlbumTransmissionSupportedBuild() {
                copyOnWrite();
                instance.clearAlbumTransmissionSupportedBuild();
                return this;
            }

            @Override
            public String getAlbumTransmissionSupportedVersion() {
                return instance.getAlbumTransmissionSupportedVersion();
            }
            @Override
            public ByteString
            getAlbumTransmissionSupportedVersionBytes() {
                return instance.getAlbumTransmissionSupportedVersionBytes();
            }
            
            public Builder setAlbumTransmissionSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setAlbumTransmissionSupportedVersion(value);
                return this;
            }
            
            public Builder clearAlbumTransmissionSupportedVersion() {
                copyOnWrite();
                instance.clearAlbumTransmissionSupportedVersion();
                return this;
            }
            
            public Builder setAlbumTransmissionSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAlbumTransmissionSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getBroadcastMac() {
                return instance.getBroadcastMac();
            }
            
            public Builder setBroadcastMac(boolean value) {
                copyOnWrite();
                instance.setBroadcastMac(value);
                return this;
            }
            
            public Builder clearBroadcastMac() {
                copyOnWrite();
                instance.clearBroadcastMac();
                return this;
            }

            @Override
            
            public boolean getWorkoutTrack() {
                return instance.getWorkoutTrack();
            }
            
            public Builder setWorkoutTrack(boolean value) {
                copyOnWrite();
                instance.setWorkoutTrack(value);
                return this;
            }
            
            public Builder clearWorkoutTrack() {
                copyOnWrite();
                instance.clearWorkoutTrack();
                return this;
            }

            @Override
            
            public boolean getHasSOS() {
                return instance.getHasSOS();
            }
            
            public Builder setHasSOS(boolean value) {
                copyOnWrite();
                instance.setHasSOS(value);
                return this;
            }
            
            public Builder clearHasSOS() {
                copyOnWrite();
                instance.clearHasSOS();
                return this;
            }

            @Override
            
            public int getSosSupportedBuild() {
                return instance.getSosSupportedBuild();
            }
            
            public Builder setSosSupportedBuild(int value) {
                copyOnWrite();
                instance.setSosSupportedBuild(value);
                return this;
            }
            
            public Builder clearSosSupportedBuild() {
                copyOnWrite();
                instance.clearSosSupportedBuild();
                return this;
            }

            @Override
            public String getSosSupportedVersion() {
                return instance.getSosSupportedVersion();
            }
            @Override
            public ByteString
            getSosSupportedVersionBytes() {
                return instance.getSosSupportedVersionBytes();
            }
            
            public Builder setSosSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setSosSupportedVersion(value);
                return this;
            }
            
            public Builder clearSosSupportedVersion() {
                copyOnWrite();
                instance.clearSosSupportedVersion();
                return this;
            }
            
            public Builder setSosSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSosSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasSpO2() {
                return instance.getHasSpO2();
            }
            
            public Builder setHasSpO2(boolean value) {
                copyOnWrite();
                instance.setHasSpO2(value);
                return this;
            }
            
            public Builder clearHasSpO2() {
                copyOnWrite();
                instance.clearHasSpO2();
                return this;
            }

            @Override
            
            public int getSpO2SupportedBuild() {
                return instance.getSpO2SupportedBuild();
            }
            
            public Builder setSpO2SupportedBuild(int value) {
                copyOnWrite();
                instance.setSpO2SupportedBuild(value);
                return this;
            }
            
            public Builder clearSpO2SupportedBuild() {
                copyOnWrite();
                instance.clearSpO2SupportedBuild();
                return this;
            }

            @Override
            public String getSpO2SupportedVersion() {
                return instance.getSpO2SupportedVersion();
            }
            @Override
            public ByteString
            getSpO2SupportedVersionBytes() {
                return instance.getSpO2SupportedVersionBytes();
            }
            
            public Builder setSpO2SupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setSpO2SupportedVersion(value);
                return this;
            }
            
            public Builder clearSpO2SupportedVersion() {
                copyOnWrite();
                instance.clearSpO2SupportedVersion();
                return this;
            }
            
            public Builder setSpO2SupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSpO2SupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasQrCard() {
                return instance.getHasQrCard();
            }
            
            public Builder setHasQrCard(boolean value) {
                copyOnWrite();
                instance.setHasQrCard(value);
                return this;
            }
            
            public Builder clearHasQrCard() {
                copyOnWrite();
                instance.clearHasQrCard();
                return this;
            }

            @Override
            
            public int getQrCardSupportedBuild() {
                return instance.getQrCardSupportedBuild();
            }
            
            public Builder setQrCardSupportedBuild(int value) {
                copyOnWrite();
                instance.setQrCardSupportedBuild(value);
                return this;
            }
            
            public Builder clearQrCardSupportedBuild() {
                copyOnWrite();
                instance.clearQrCardSupportedBuild();
                return this;
            }

            @Override
            public String getQrCardSupportedVersion() {
                return instance.getQrCardSupportedVersion();
            }
            @Override
            public ByteString
            getQrCardSupportedVersionBytes() {
                return instance.getQrCardSupportedVersionBytes();
            }
            
            public Builder setQrCardSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setQrCardSupportedVersion(value);
                return this;
            }
            
            public Builder clearQrCardSupportedVersion() {
                copyOnWrite();
                instance.clearQrCardSupportedVersion();
                return this;
            }
            
            public Builder setQrCardSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setQrCardSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasGPS() {
                return instance.getHasGPS();
            }
            
            public Builder setHasGPS(boolean value) {
                copyOnWrite();
                instance.setHasGPS(value);
                return this;
            }
            
            public Builder clearHasGPS() {
                copyOnWrite();
                instance.clearHasGPS();
                return this;
            }

            @Override
            
            public int getGpsSupportedBuild() {
                return instance.getGpsSupportedBuild();
            }
            
            public Builder setGpsSupportedBuild(int value) {
                copyOnWrite();
                instance.setGpsSupportedBuild(value);
                return this;
            }
            
            public Builder clearGpsSupportedBuild() {
                copyOnWrite();
                instance.clearGpsSupportedBuild();
                return this;
            }

            @Override
            public String getGpsSupportedVersion() {
                return instance.getGpsSupportedVersion();
            }
            @Override
            public ByteString
            getGpsSupportedVersionBytes() {
                return instance.getGpsSupportedVersionBytes();
            }
            
            public Builder setGpsSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setGpsSupportedVersion(value);
                return this;
            }
            
            public Builder clearGpsSupportedVersion() {
                copyOnWrite();
                instance.clearGpsSupportedVersion();
                return this;
            }
            
            public Builder setGpsSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGpsSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasStress() {
                return instance.getHasStress();
            }
            
            public Builder setHasStress(boolean value) {
                copyOnWrite();
                instance.setHasStress(value);
                return this;
            }
            
            public Builder clearHasStress() {
                copyOnWrite();
                instance.clearHasStress();
                return this;
            }

            @Override
            
            public int getStressSupportedBuild() {
                return instance.getStressSupportedBuild();
            }
            
            public Builder setStressSupportedBuild(int value) {
                copyOnWrite();
                instance.setStressSupportedBuild(value);
                return this;
            }
            
            public Builder clearStressSupportedBuild() {
                copyOnWrite();
                instance.clearStressSupportedBuild();
                return this;
            }

            @Override
            public String getStressSupportedVersion() {
                return instance.getStressSupportedVersion();
            }
            @Override
            public ByteString
            getStressSupportedVersionBytes() {
                return instance.getStressSupportedVersionBytes();
            }
            
            public Builder setStressSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setStressSupportedVersion(value);
                return this;
            }
            
            public Builder clearStressSupportedVersion() {
                copyOnWrite();
                instance.clearStressSupportedVersion();
                return this;
            }
            
            public Builder setStressSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStressSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasPhysiologicalCycle() {
                return instance.getHasPhysiologicalCycle();
            }
            
            public Builder setHasPhysiologicalCycle(boolean value) {
                copyOnWrite();
                instance.setHasPhysiologicalCycle(value);
                return this;
            }
            
            public Builder clearHasPhysiologicalCycle() {
                copyOnWrite();
                instance.clearHasPhysiologicalCycle();
                return this;
            }

            @Override
            
            public int getPhysiologicalCycleSupportedBuild() {
                return instance.getPhysiologicalCycleSupportedBuild();
            }
            
            public Builder setPhysiologicalCycleSupportedBuild(int value) {
                copyOnWrite();
                instance.setPhysiologicalCycleSupportedBuild(value);
                return this;
            }
            
            public Builder clearPhysiologicalCycleSupportedBuild() {
                copyOnWrite();
                instance.clearPhysiologicalCycleSupportedBuild();
                return this;
            }

            @Override
            public String getPhysiologicalCycleSupportedVersion() {
                return instance.getPhysiologicalCycleSupportedVersion();
            }
            @Override
            public ByteString
            getPhysiologicalCycleSupportedVersionBytes() {
                return instance.getPhysiologicalCycleSupportedVersionBytes();
            }
            
            public Builder setPhysiologicalCycleSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setPhysiologicalCycleSupportedVersion(value);
                return this;
            }
            
            public Builder clearPhysiologicalCycleSupportedVersion() {
                copyOnWrite();
                instance.clearPhysiologicalCycleSupportedVersion();
                return this;
            }
            
            public Builder setPhysiologicalCycleSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPhysiologicalCycleSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasCompass() {
                return instance.getHasCompass();
            }
            
            public Builder setHasCompass(boolean value) {
                copyOnWrite();
                instance.setHasCompass(value);
                return this;
            }
            
            public Builder clearHasCompass() {
                copyOnWrite();
                instance.clearHasCompass();
                return this;
            }

            @Override
            
            public int getCompassSupportedBuild() {
                return instance.getCompassSupportedBuild();
            }
            
            public Builder setCompassSupportedBuild(int value) {
                copyOnWrite();
                instance.setCompassSupportedBuild(value);
                return this;
            }
            
            public Builder clearCompassSupportedBuild() {
                copyOnWrite();
                instance.clearCompassSupportedBuild();
                return this;
            }

            @Override
            public String getCompassSupportedVersion() {
                return instance.getCompassSupportedVersion();
            }
            @Override
            public ByteString
            getCompassSupportedVersionBytes() {
                return instance.getCompassSupportedVersionBytes();
            }
            
            public Builder setCompassSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setCompassSupportedVersion(value);
                return this;
            }
            
            public Builder clearCompassSupportedVersion() {
                copyOnWrite();
                instance.clearCompassSupportedVersion();
                return this;
            }
            
            public Builder setCompassSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCompassSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasBloodPressure() {
                return instance.getHasBloodPressure();
            }
            
            public Builder setHasBloodPressure(boolean value) {
                copyOnWrite();
                instance.setHasBloodPressure(value);
                return this;
            }
            
            public Builder clearHasBloodPressure() {
                copyOnWrite();
                instance.clearHasBloodPressure();
                return this;
            }

            @Override
            
            public int getBloodPressureSupportedBuild() {
                return instance.getBloodPressureSupportedBuild();
            }
            
            public Builder setBloodPressureSupportedBuild(int value) {
                copyOnWrite();
                instance.setBloodPressureSupportedBuild(value);
                return this;
            }
            
            public Builder clearBloodPressureSupportedBuild() {
                copyOnWrite();
                instance.clearBloodPressureSupportedBuild();
                return this;
            }

            @Override
            public String getBloodPressureSupportedVersion() {
                return instance.getBloodPressureSupportedVersion();
            }
            @Override
            public ByteString
            getBloodPressureSupportedVersionBytes() {
                return instance.getBloodPressureSupportedVersionBytes();
            }
            
            public Builder setBloodPressureSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setBloodPressureSupportedVersion(value);
                return this;
            }
            
            public Builder clearBloodPressureSupportedVersion() {
                copyOnWrite();
                instance.clearBloodPressureSupportedVersion();
                return this;
            }
            
            public Builder setBloodPressureSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBloodPressureSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasAltitude() {
                return instance.getHasAltitude();
            }
            
            public Builder setHasAltitude(boolean value) {
                copyOnWrite();
                instance.setHasAltitude(value);
                return this;
            }
            
            public Builder clearHasAltitude() {
                copyOnWrite();
                instance.clearHasAltitude();
                return this;
            }

            @Override
            
            public int getAltitudeSupportedBuild() {
                return instance.getAltitudeSupportedBuild();
            }
            
            public Builder setAltitudeSupportedBuild(int value) {
                copyOnWrite();
                instance.setAltitudeSupportedBuild(value);
                return this;
            }
            
            public Builder clearAltitudeSupportedBuild() {
                copyOnWrite();
                instance.clearAltitudeSupportedBuild();
                return this;
            }

            @Override
            public String getAltitudeSupportedVersion() {
                return instance.getAltitudeSupportedVersion();
            }
            @Override
            public ByteString
            getAltitudeSupportedVersionBytes() {
                return instance.getAltitudeSupportedVersionBytes();
            }
            
            public Builder setAltitudeSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setAltitudeSupportedVersion(value);
                return this;
            }
            
            public Builder clearAltitudeSupportedVersion() {
                copyOnWrite();
                instance.clearAltitudeSupportedVersion();
                return this;
            }
            
            public Builder setAltitudeSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAltitudeSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasPasscode() {
                return instance.getHasPasscode();
            }
            
            public Builder setHasPasscode(boolean value) {
                copyOnWrite();
                instance.setHasPasscode(value);
                return this;
            }
            
            public Builder clearHasPasscode() {
                copyOnWrite();
                instance.clearHasPasscode();
                return this;
            }

            @Override
            
            public int getPasscodeSupportedBuild() {
                return instance.getPasscodeSupportedBuild();
            }
            
            public Builder setPasscodeSupportedBuild(int value) {
                copyOnWrite();
                instance.setPasscodeSupportedBuild(value);
                return this;
            }
            
            public Builder clearPasscodeSupportedBuild() {
                copyOnWrite();
                instance.clearPasscodeSupportedBuild();
                return this;
            }

            @Override
            public String getPasscodeSupportedVersion() {
                return instance.getPasscodeSupportedVersion();
            }
            @Override
            public ByteString
            getPasscodeSupportedVersionBytes() {
                return instance.getPasscodeSupportedVersionBytes();
            }
            
            public Builder setPasscodeSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setPasscodeSupportedVersion(value);
                return this;
            }
            
            public Builder clearPasscodeSupportedVersion() {
                copyOnWrite();
                instance.clearPasscodeSupportedVersion();
                return this;
            }
            
            public Builder setPasscodeSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPasscodeSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasNFC() {
                return instance.getHasNFC();
            }
            
            public Builder setHasNFC(boolean value) {
                copyOnWrite();
                instance.setHasNFC(value);
                return this;
            }
            
            public Builder clearHasNFC() {
                copyOnWrite();
                instance.clearHasNFC();
                return this;
            }

            @Override
            
            public int getNfcSupportedBuild() {
                return instance.getNfcSupportedBuild();
            }
            
            public Builder setNfcSupportedBuild(int value) {
                copyOnWrite();
                instance.setNfcSupportedBuild(value);
                return this;
            }
            
            public Builder clearNfcSupportedBuild() {
                copyOnWrite();
                instance.clearNfcSupportedBuild();
                return this;
            }

            @Override
            public String getNfcSupportedVersion() {
                return instance.getNfcSupportedVersion();
            }
            @Override
            public ByteString
            getNfcSupportedVersionBytes() {
                return instance.getNfcSupportedVersionBytes();
            }
            
            public Builder setNfcSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setNfcSupportedVersion(value);
                return this;
            }
            
            public Builder clearNfcSupportedVersion() {
                copyOnWrite();
                instance.clearNfcSupportedVersion();
                return this;
            }
            
            public Builder setNfcSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNfcSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasQuickReply() {
                return instance.getHasQuickReply();
            }
            
            public Builder setHasQuickReply(boolean value) {
                copyOnWrite();
                instance.setHasQuickReply(value);
                return this;
            }
            
            public Builder clearHasQuickReply() {
                copyOnWrite();
                instance.clearHasQuickReply();
                return this;
            }

            @Override
            
            public int getQuickReplySupportedBuild() {
                return instance.getQuickReplySupportedBuild();
            }
            
            public Builder setQuickReplySupportedBuild(int value) {
                copyOnWrite();
                instance.setQuickReplySupportedBuild(value);
                return this;
            }
            
            public Builder clearQuickReplySupportedBuild() {
                copyOnWrite();
                instance.clearQuickReplySupportedBuild();
                return this;
            }

            @Override
            public String getQuickReplySupportedVersion() {
                return instance.getQuickReplySupportedVersion();
            }
            @Override
            public ByteString
            getQuickReplySupportedVersionBytes() {
                return instance.getQuickReplySupportedVersionBytes();
            }
            
            public Builder setQuickReplySupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setQuickReplySupportedVersion(value);
                return this;
            }
            
            public Builder clearQuickReplySupportedVersion() {
                copyOnWrite();
                instance.clearQuickReplySupportedVersion();
                return this;
            }
            
            public Builder setQuickReplySupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setQuickReplySupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasSPP() {
                return instance.getHasSPP();
            }
            
            public Builder setHasSPP(boolean value) {
                copyOnWrite();
                instance.setHasSPP(value);
                return this;
            }
            
            public Builder clearHasSPP() {
                copyOnWrite();
                instance.clearHasSPP();
                return this;
            }

            @Override
            
            public int getSppSupportedBuild() {
                return instance.getSppSupportedBuild();
            }
            
            public Builder setSppSupportedBuild(int value) {
                copyOnWrite();
                instance.setSppSupportedBuild(value);
                return this;
            }
            
            public Builder clearSppSupportedBuild() {
                copyOnWrite();
                instance.clearSppSupportedBuild();
                return this;
            }

            @Override
            public String getSppSupportedVersion() {
                return instance.getSppSupportedVersion();
            }
            @Override
            public ByteString
            getSppSupportedVersionBytes() {
                return instance.getSppSupportedVersionBytes();
            }
            
            public Builder setSppSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setSppSupportedVersion(value);
                return this;
            }
            
            public Builder clearSppSupportedVersion() {
                copyOnWrite();
                instance.clearSppSupportedVersion();
                return this;
            }
            
            public Builder setSppSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSppSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasBullets() {
                return instance.getHasBullets();
            }
            
            public Builder setHasBullets(boolean value) {
                copyOnWrite();
                instance.setHasBullets(value);
                return this;
            }
            
            public Builder clearHasBullets() {
                copyOnWrite();
                instance.clearHasBullets();
                return this;
            }

            @Override
            
            public int getBulletsSupportedBuild() {
                return instance.getBulletsSupportedBuild();
            }
            
            public Builder setBulletsSupportedBuild(int value) {
                copyOnWrite();
                instance.setBulletsSupportedBuild(value);
                return this;
            }
            
            public Builder clearBulletsSupportedBuild() {
                copyOnWrite();
                instance.clearBulletsSupportedBuild();
                return this;
            }

            @Override
            public String getBulletsSupportedVersion() {
                return instance.getBulletsSupportedVersion();
            }
            @Override
            public ByteString
            getBulletsSupportedVersionBytes() {
                return instance.getBulletsSupportedVersionBytes();
            }
            
            public Builder setBulletsSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setBulletsSupportedVersion(value);
                return this;
            }
            
            public Builder clearBulletsSupportedVersion() {
                copyOnWrite();
                instance.clearBulletsSupportedVersion();
                return this;
            }
            
            public Builder setBulletsSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBulletsSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasOfflineMap() {
                return instance.getHasOfflineMap();
            }
            
            public Builder setHasOfflineMap(boolean value) {
                copyOnWrite();
                instance.setHasOfflineMap(value);
                return this;
            }
            
            public Builder clearHasOfflineMap() {
                copyOnWrite();
                instance.clearHasOfflineMap();
                return this;
            }

            @Override
            
            public int getOfflineMapSupportedBuild() {
                return instance.getOfflineMapSupportedBuild();
            }
            
            public Builder setOfflineMapSupportedBuild(int value) {
                copyOnWrite();
                instance.setOfflineMapSupportedBuild(value);
                return this;
            }
            
            public Builder clearOfflineMapSupportedBuild() {
                copyOnWrite();
                instance.clearOfflineMapSupportedBuild();
                return this;
            }

            @Override
            public String getOfflineMapSupportedVersion() {
                return instance.getOfflineMapSupportedVersion();
            }
            @Override
            public ByteString
            getOfflineMapSupportedVersionBytes() {
                return instance.getOfflineMapSupportedVersionBytes();
            }
            
            public Builder setOfflineMapSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setOfflineMapSupportedVersion(value);
                return this;
            }
            
            public Builder clearOfflineMapSupportedVersion() {
                copyOnWrite();
                instance.clearOfflineMapSupportedVersion();
                return this;
            }
            
            public Builder setOfflineMapSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOfflineMapSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasAiAgent() {
                return instance.getHasAiAgent();
            }
            
            public Builder setHasAiAgent(boolean value) {
                copyOnWrite();
                instance.setHasAiAgent(value);
                return this;
            }
            
            public Builder clearHasAiAgent() {
                copyOnWrite();
                instance.clearHasAiAgent();
                return this;
            }

            @Override
            
            public int getAiAgentSupportedBuild() {
                return instance.getAiAgentSupportedBuild();
            }
            
            public Builder setAiAgentSupportedBuild(int value) {
                copyOnWrite();
                instance.setAiAgentSupportedBuild(value);
                return this;
            }
            
            public Builder clearAiAgentSupportedBuild() {
                copyOnWrite();
                instance.clearAiAgentSupportedBuild();
                return this;
            }

            @Override
            public String getAiAgentSupportedVersion() {
                return instance.getAiAgentSupportedVersion();
            }
            @Override
            public ByteString
            getAiAgentSupportedVersionBytes() {
                return instance.getAiAgentSupportedVersionBytes();
            }
            
            public Builder setAiAgentSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setAiAgentSupportedVersion(value);
                return this;
            }
            
            public Builder clearAiAgentSupportedVersion() {
                copyOnWrite();
                instance.clearAiAgentSupportedVersion();
                return this;
            }
            
            public Builder setAiAgentSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAiAgentSupportedVersionBytes(value);
                return this;
            }

            @Override
            
            public boolean getHasAiMeeting() {
                return instance.getHasAiMeeting();
            }
            
            public Builder setHasAiMeeting(boolean value) {
                copyOnWrite();
                instance.setHasAiMeeting(value);
                return this;
            }
            
            public Builder clearHasAiMeeting() {
                copyOnWrite();
                instance.clearHasAiMeeting();
                return this;
            }

            @Override
            
            public int getAiMeetingSupportedBuild() {
                return instance.getAiMeetingSupportedBuild();
            }
            
            public Builder setAiMeetingSupportedBuild(int value) {
                copyOnWrite();
                instance.setAiMeetingSupportedBuild(value);
                return this;
            }
            
            public Builder clearAiMeetingSupportedBuild() {
                copyOnWrite();
                instance.clearAiMeetingSupportedBuild();
                return this;
            }

            @Override
            public String getAiMeetingSupportedVersion() {
                return instance.getAiMeetingSupportedVersion();
            }
            @Override
            public ByteString
            getAiMeetingSupportedVersionBytes() {
                return instance.getAiMeetingSupportedVersionBytes();
            }
            
            public Builder setAiMeetingSupportedVersion(
                    String value) {
                copyOnWrite();
                instance.setAiMeetingSupportedVersion(value);
                return this;
            }
            
            public Builder clearAiMeetingSupportedVersion() {
                copyOnWrite();
                instance.clearAiMeetingSupportedVersion();
                return this;
            }
            
            public Builder setAiMeetingSupportedVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAiMeetingSupportedVersionBytes(value);
                return this;
            }

            @Override
            public List<ProductFaceVo> getProductFacesList() {
                return Collections.unmodifiableList(
                        instance.getProductFacesList());
            }
            @Override
            public int getProductFacesCount() {
                return instance.getProductFacesCount();
            }
            @Override
            public ProductFaceVo getProductFaces(int index) {
                return instance.getProductFaces(index);
            }
            
            public Builder setProductFaces(
                    int index, ProductFaceVo value) {
                copyOnWrite();
                instance.setProductFaces(index, value);
                return this;
            }
            
            public Builder setProductFaces(
                    int index, ProductFaceVo.Builder builderForValue) {
                copyOnWrite();
                instance.setProductFaces(index,
                        builderForValue.build());
                return this;
            }
            
            public Builder addProductFaces(ProductFaceVo value) {
                copyOnWrite();
                instance.addProductFaces(value);
                return this;
            }
            
            public Builder addProductFaces(
                    int index, ProductFaceVo value) {
                copyOnWrite();
                instance.addProductFaces(index, value);
                return this;
            }
            
            public Builder addProductFaces(
                    ProductFaceVo.Builder builderForValue) {
                copyOnWrite();
                instance.addProductFaces(builderForValue.build());
                return this;
            }
            
            public Builder addProductFaces(
                    int index, ProductFaceVo.Builder builderForValue) {
                copyOnWrite();
                instance.addProductFaces(index,
                        builderForValue.build());
                return this;
            }
            
            public Builder addAllProductFaces(
                    Iterable<? extends ProductFaceVo> values) {
                copyOnWrite();
                instance.addAllProductFaces(values);
                return this;
            }
            
            public Builder clearProductFaces() {
                copyOnWrite();
                instance.clearProductFaces();
                return this;
            }
            
            public Builder removeProductFaces(int index) {
                copyOnWrite();
                instance.removeProductFaces(index);
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ProductConfigVo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "buzId_",
                            "bleName_",
                            "visible_",
                            "shape_",
                            "productName_",
                            "productCode_",
                            "mcu_",
                            "solutionProvider_",
                            "buttonCount_",
                            "videoWatchfaceDuration_",
                            "screen_",
                            "iconUrl_",
                            "smallIconUrl_",
                            "userManual_",
                            "width_",
                            "height_",
                            "radius_",
                            "thumbnailWidth_",
                            "thumbnailHeight_",
                            "thumbnailRadius_",
                            "watchfaceEditor_",
                            "workoutVersion_",
                            "languages_",
                            "watchfaces_",
                            "hasBT_",
                            "hasAI_",
                            "hasAlwaysOn_",
                            "aiSupportedBuild_",
                            "aiSupportedVersion_",
                            "hasMusicTransmission_",
                            "musicTransmissionSupportedBuild_",
                            "musicTransmissionSupportedVersion_",
                            "hasAlbumTransmission_",
                            "albumTransmissionSupportedBuild_",
                            "albumTransmissionSupportedVersion_",
                            "broadcastMac_",
                            "workoutTrack_",
                            "hasSOS_",
                            "sosSupportedBuild_",
                            "sosSupportedVersion_",
                            "hasSpO2_",
                            "spO2SupportedBuild_",
                            "spO2SupportedVersion_",
                            "hasQrCard_",
                            "qrCardSupportedBuild_",
                            "qrCardSupportedVersion_",
                            "hasGPS_",
                            "gpsSupportedBuild_",
                            "gpsSupportedVersion_",
                            "hasStress_",
                            "stressSupportedBuild_",
                            "stressSupportedVersion_",
                            "hasPhysiologicalCycle_",
                            "physiologicalCycleSupportedBuild_",
                            "physiologicalCycleSupportedVersion_",
                            "hasCompass_",
                            "compassSupportedBuild_",
                            "compassSupportedVersion_",
                            "hasBloodPressure_",
                            "bloodPressureSupportedBuild_",
                            "bloodPressureSupportedVersion_",
                            "hasAltitude_",
                            "altitudeSupportedBuild_",
                            "altitudeSupportedVersion_",
                            "hasPasscode_",
                            "passcodeSupportedBuild_",
                            "passcodeSupportedVersion_",
                            "hasNFC_",
                            "nfcSupportedBuild_",
                            "nfcSupportedVersion_",
                            "hasQuickReply_",
                            "quickReplySupportedBuild_",
                            "quickReplySupportedVersion_",
                            "hasSPP_",
                            "sppSupportedBuild_",
                            "sppSupportedVersion_",
                            "hasBullets_",
                            "bulletsSupportedBuild_",
                            "bulletsSupportedVersion_",
                            "hasOfflineMap_",
                            "offlineMapSupportedBuild_",
                            "offlineMapSupportedVersion_",
                            "hasAiAgent_",
                            "aiAgentSupportedBuild_",
                            "aiAgentSupportedVersion_",
                            "hasAiMeeting_",
                            "aiMeetingSupportedBuild_",
                            "aiMeetingSupportedVersion_",
                            "productFaces_",
                            ProductFaceVo.class,
                    };
                    String info =
                            "\u0000Z\u0000\u0000\u0001ZZ\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003" +
                                    "\u0208\u0004\u0007\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\u0009" +
                                    "\u0208\n\u0004\u000b\u0004\u000c\u0208\r\u0208\u000e\u0208\u000f" +
                                    "\u0208\u0010\u0004\u0011\u0004\u0012\u0004\u0013\u0004\u0014\u0004\u0015" +
                                    "\u0004\u0016\u0004\u0017\u0004\u0018\u0208\u0019\u0208\u001a\u0007" +
                                    "\u001b\u0007\u001c\u0007\u001d\u0004\u001e\u0208\u001f\u0007" +
                                    " \u0004!\u0208\"\u0007#\u0004$\u0208%\u0007&\u0007" +
                                    "\'\u0007(\u0004)\u0208*\u0007+\u0004,\u0208-\u0007" +
                                    ".\u0004/\u02080\u00071\u00042\u02083\u00074\u00045" +
                                    "\u02086\u00077\u00048\u02089\u0007:\u0004;\u0208" +
                                    "<\u0007=\u0004>\u0208?\u0007@\u0004A\u0208" +
                                    "B\u0007C\u0004D\u0208E\u0007F\u0004G\u0208" +
                                    "H\u0007I\u0004J\u0208K\u0007L\u0004M\u0208" +
                                    "N\u0007O\u0004P\u0208Q\u0007R\u0004S\u0208" +
                                    "T\u0007U\u0004V\u0208W\u0007X\u0004Y\u0208" +
                                    "Z\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ProductConfigVo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ProductConfigVo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ProductConfigVo>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
            }
            throw null;
        }

        private static final ProductConfigVo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ProductConfigVo();
            GeneratedMessageLite.registerDefaultInstance(
                    ProductConfigVo.class, DEFAULT_INSTANCE);
        }

        public static ProductConfigVo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ProductConfigVo> PARSER;

        public static Parser<ProductConfigVo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface AppConfigOrBuilder extends MessageLiteOrBuilder {
        long getProductConfigLastUpdateTime();
        String getProductConfigLastUpdateTimeString();

        ByteString getProductConfigLastUpdateTimeStringBytes();
        List<ProductConfigVo>
        getProductConfigsList();
        ProductConfigVo getProductConfigs(int index);
        int getProductConfigsCount();
    }
    public static final class AppConfig
            extends GeneratedMessageLite<AppConfig, AppConfig.Builder>
            implements AppConfigOrBuilder {
        private AppConfig() {
            productConfigLastUpdateTimeString_ = "";
            productConfigs_ = emptyProtobufList();
        }
        public static final int PRODUCTCONFIGLASTUPDATETIME_FIELD_NUMBER = 1;
        private long productConfigLastUpdateTime_;
        @Override
        
        public long getProductConfigLastUpdateTime() {
            return productConfigLastUpdateTime_;
        }
        private void setProductConfigLastUpdateTime(long value) {
            
            productConfigLastUpdateTime_ = value;
        }
        private void clearProductConfigLastUpdateTime() {
            
            productConfigLastUpdateTime_ = 0L;
        }

        public static final int PRODUCTCONFIGLASTUPDATETIMESTRING_FIELD_NUMBER = 2;
        private String productConfigLastUpdateTimeString_;
        @Override
        public String getProductConfigLastUpdateTimeString() {
            return productConfigLastUpdateTimeString_;
        }
        @Override
        public ByteString
        getProductConfigLastUpdateTimeStringBytes() {
            return ByteString.copyFromUtf8(productConfigLastUpdateTimeString_);
        }
        private void setProductConfigLastUpdateTimeString(
                String value) {
            java.lang.Class<?> valueClass = value.getClass();
            productConfigLastUpdateTimeString_ = value;
        }
        private void clearProductConfigLastUpdateTimeString() {
            productConfigLastUpdateTimeString_ = getDefaultInstance().getProductConfigLastUpdateTimeString();
        }
        private void setProductConfigLastUpdateTimeStringBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            productConfigLastUpdateTimeString_ = value.toStringUtf8();
        }

        public static final int PRODUCTCONFIGS_FIELD_NUMBER = 3;
        private Internal.ProtobufList<ProductConfigVo> productConfigs_;
        @Override
        public List<ProductConfigVo> getProductConfigsList() {
            return productConfigs_;
        }
        public List<? extends ProductConfigVoOrBuilder>
        getProductConfigsOrBuilderList() {
            return productConfigs_;
        }
        @Override
        public int getProductConfigsCount() {
            return productConfigs_.size();
        }
        @Override
        public ProductConfigVo getProductConfigs(int index) {
            return productConfigs_.get(index);
        }
        public ProductConfigVoOrBuilder getProductConfigsOrBuilder(
                int index) {
            return productConfigs_.get(index);
        }
        private void ensureProductConfigsIsMutable() {
            Internal.ProtobufList<ProductConfigVo> tmp = productConfigs_;
            if (!tmp.isModifiable()) {
                productConfigs_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setProductConfigs(
                int index, ProductConfigVo value) {
            value.getClass();
            ensureProductConfigsIsMutable();
            productConfigs_.set(index, value);
        }
        private void addProductConfigs(ProductConfigVo value) {
            value.getClass();
            ensureProductConfigsIsMutable();
            productConfigs_.add(value);
        }
        private void addProductConfigs(
                int index, ProductConfigVo value) {
            value.getClass();
            ensureProductConfigsIsMutable();
            productConfigs_.add(index, value);
        }
        private void addAllProductConfigs(
                Iterable<? extends ProductConfigVo> values) {
            ensureProductConfigsIsMutable();
            AbstractMessageLite.addAll(
                    values, productConfigs_);
        }
        private void clearProductConfigs() {
            productConfigs_ = emptyProtobufList();
        }
        private void removeProductConfigs(int index) {
            ensureProductConfigsIsMutable();
            productConfigs_.remove(index);
        }

        public static AppConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AppConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AppConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AppConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AppConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AppConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AppConfig parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AppConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AppConfig parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AppConfig parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AppConfig parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AppConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AppConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AppConfig, Builder>
                implements
                AppConfigOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public long getProductConfigLastUpdateTime() {
                return instance.getProductConfigLastUpdateTime();
            }
            
            public Builder setProductConfigLastUpdateTime(long value) {
                copyOnWrite();
                instance.setProductConfigLastUpdateTime(value);
                return this;
            }
            
            public Builder clearProductConfigLastUpdateTime() {
                copyOnWrite();
                instance.clearProductConfigLastUpdateTime();
                return this;
            }

            @Override
            public String getProductConfigLastUpdateTimeString() {
                return instance.getProductConfigLastUpdateTimeString();
            }
            @Override
            public ByteString
            getProductConfigLastUpdateTimeStringBytes() {
                return instance.getProductConfigLastUpdateTimeStringBytes();
            }
            
            public Builder setProductConfigLastUpdateTimeString(
                    String value) {
                copyOnWrite();
                instance.setProductConfigLastUpdateTimeString(value);
                return this;
            }
            
            public Builder clearProductConfigLastUpdateTimeString() {
                copyOnWrite();
                instance.clearProductConfigLastUpdateTimeString();
                return this;
            }
            
            public Builder setProductConfigLastUpdateTimeStringBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProductConfigLastUpdateTimeStringBytes(value);
                return this;
            }

            @Override
            public List<ProductConfigVo> getProductConfigsList() {
                return Collections.unmodifiableList(
                        instance.getProductConfigsList());
            }
            @Override
            public int getProductConfigsCount() {
                return instance.getProductConfigsCount();
            }
            @Override
            public ProductConfigVo getProductConfigs(int index) {
                return instance.getProductConfigs(index);
            }
            
            public Builder setProductConfigs(
                    int index, ProductConfigVo value) {
                copyOnWrite();
                instance.setProductConfigs(index, value);
                return this;
            }
            
            public Builder setProductConfigs(
                    int index, ProductConfigVo.Builder builderForValue) {
                copyOnWrite();
                instance.setProductConfigs(index,
                        builderForValue.build());
                return this;
            }
            
            public Builder addProductConfigs(ProductConfigVo value) {
                copyOnWrite();
                instance.addProductConfigs(value);
                return this;
            }
            
            public Builder addProductConfigs(
                    int index, ProductConfigVo value) {
                copyOnWrite();
                instance.addProductConfigs(index, value);
                return this;
            }
            
            public Builder addProductConfigs(
                    ProductConfigVo.Builder builderForValue) {
                copyOnWrite();
                instance.addProductConfigs(builderForValue.build());
                return this;
            }
            
            public Builder addProductConfigs(
                    int index, ProductConfigVo.Builder builderForValue) {
                copyOnWrite();
                instance.addProductConfigs(index,
                        builderForValue.build());
                return this;
            }
            
            public Builder addAllProductConfigs(
                    Iterable<? extends ProductConfigVo> values) {
                copyOnWrite();
                instance.addAllProductConfigs(values);
                return this;
            }
            
            public Builder clearProductConfigs() {
                copyOnWrite();
                instance.clearProductConfigs();
                return this;
            }
            
            public Builder removeProductConfigs(int index) {
                copyOnWrite();
                instance.removeProductConfigs(index);
                return this;
            }

            
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "productConfigLastUpdateTime_",
                            "productConfigLastUpdateTimeString_",
                            "productConfigs_",
                            ProductConfigVo.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
                                    "\u0001\u0002\u0002\u0208\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AppConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AppConfig>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
            }
            throw null;
        }

        private static final AppConfig DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AppConfig();
            GeneratedMessageLite.registerDefaultInstance(
                    AppConfig.class, DEFAULT_INSTANCE);
        }

        public static AppConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AppConfig> PARSER;

        public static Parser<AppConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private AppConfigProto() {}
}
