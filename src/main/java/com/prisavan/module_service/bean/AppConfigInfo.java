/*
 * Holds the product configuration list, builds it from protocol objects and writes it out as JSON.
 * The static fromProto overloads work top-down. The app-level message is copied into an
 * AppConfigInfo, and each product message in its list goes through the product overload. Each face
 * message inside a product then goes through the face overload, so the result mirrors the nesting
 * of the input. toJSON writes the top-level fields by hand and hands each product to Gson,
 * producing one JSON object whose productConfigs key holds an array.
 */
package com.prisavan.module_service.bean;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import com.prisavan.module_service.proto.AppConfigProto;
import com.prisavan.module_service.util.DeviceLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: 产品配置数据结构,云端config出来的结构 </p>
 * <p>Description: DeviceConfig </p>
 *
 */

public class AppConfigInfo {
    /**
     * Boxed, so it stays null until a setter or fromProto assigns it; nothing here checks the
     * string field below against it, and each is set independently.
     */
    public Long productConfigLastUpdateTime;
    public String  productConfigLastUpdateTimeString;
    /**
     * Null until set. toJSON treats null like an empty list and still writes an empty array, while
     * fromProto always assigns a new list, possibly empty.
     */
    public List<ProductConfigs> productConfigs;

    public Long getProductConfigLastUpdateTime() {
        return productConfigLastUpdateTime;
    }

    public void setProductConfigLastUpdateTime(Long productConfigLastUpdateTime) {
        this.productConfigLastUpdateTime = productConfigLastUpdateTime;
    }

    public String getProductConfigLastUpdateTimeString() {
        return productConfigLastUpdateTimeString;
    }

    public void setProductConfigLastUpdateTimeString(String productConfigLastUpdateTimeString) {
        this.productConfigLastUpdateTimeString = productConfigLastUpdateTimeString;
    }

    public List<ProductConfigs> getProductConfigs() {
        return productConfigs;
    }

    public void setProductConfigs(List<ProductConfigs> productConfigs) {
        this.productConfigs = productConfigs;
    }

    @Override
    public String toString() {
        return "DeviceConfig{" +
                "productConfigLastUpdateTime=" + productConfigLastUpdateTime +
                ", productConfigLastUpdateTimeString='" + productConfigLastUpdateTimeString + '\'' +
                ", productConfigs=" + productConfigs +
                '}';
    }


    /**
     * Streams the JSON into a StringWriter, so the three top-level key names are fixed strings
     * here and must be changed by hand if a field is renamed. Only the product entries get keys
     * from Gson.
     */
    public String toJSON () {
        StringWriter stringWriter = new StringWriter();
        // The JsonWriter is closed when the block ends, on the normal path and on the IOException
        // path alike.
        try (JsonWriter jsonWriter = new JsonWriter(stringWriter)){
            jsonWriter.beginObject();

            jsonWriter.name("productConfigLastUpdateTime").value(productConfigLastUpdateTime);
            jsonWriter.name("productConfigLastUpdateTimeString").value(productConfigLastUpdateTimeString);
            jsonWriter.name("productConfigs");
            jsonWriter.beginArray();
            // One Gson instance serves every element. With the explicit ProductConfigs.class type,
            // each product is written by reflection on that class, so its JSON keys follow the
            // field names of ProductConfigs.
            Gson gson = new Gson();
            // A null list still yields an empty array, so a successful write always has
            // productConfigs as an array.
            if(productConfigs != null) {
                for(ProductConfigs product : productConfigs) {
                    gson.toJson(product, ProductConfigs.class, jsonWriter);
                }
            }
            jsonWriter.endArray();
            jsonWriter.endObject();
        } catch (IOException e) {
            // On IOException the trace is printed and the error logged, and the method still
            // returns whatever text had reached the StringWriter. That text may be an incomplete
            // JSON document; callers get no exception.
            e.printStackTrace();
            DeviceLogger.error("产品配置表toJSON异常：", e);
        }
        return stringWriter.toString();
    }



    // ---------------------------- SDK相关方法： ----------------------------
    public static AppConfigInfo fromProto(AppConfigProto.AppConfig proto) {
        // Copies the two timestamp fields, then converts each product message in order through the
        // ProductConfigVo overload. The list keeps the input order and has the same size as the
        // input list; an empty input list gives an empty, non-null list.
        AppConfigInfo info = new AppConfigInfo();
        info.setProductConfigLastUpdateTime(proto.getProductConfigLastUpdateTime());
        info.setProductConfigLastUpdateTimeString(proto.getProductConfigLastUpdateTimeString());
        List<ProductConfigs> tempData = new ArrayList<>();
        List<AppConfigProto.ProductConfigVo> productConfigVos = proto.getProductConfigsList();
        for (AppConfigProto.ProductConfigVo productConfigVo :
                productConfigVos) {
            tempData.add(fromProto(productConfigVo));
        }
        info.setProductConfigs(tempData);
        return info;
    }

    /**
     * Copies each scalar field one to one by name, then converts the product's faces through the
     * ProductFaceVo overload. A field added to both the message and ProductConfigs must also get a
     * line here, or it is never filled from the message.
     */
    public static ProductConfigs fromProto(AppConfigProto.ProductConfigVo input) {
        ProductConfigs info = new ProductConfigs();
        info.buzId = input.getBuzId();
        info.bleName = input.getBleName();
        info.shape = input.getShape();
        info.productName = input.getProductName();
        info.productCode = input.getProductCode();
        info.mcu = input.getMcu();
        info.screen = input.getScreen();
        info.iconUrl = input.getIconUrl();
        info.smallIconUrl = input.getSmallIconUrl();
        info.userManual = input.getUserManual();
        info.solutionProvider = input.getSolutionProvider();
        info.languages = input.getLanguages();
        info.watchfaces = input.getWatchfaces();
        info.buttonCount = input.getButtonCount();
        info.videoWatchfaceDuration = input.getVideoWatchfaceDuration();
        info.width = input.getWidth();
        info.height = input.getHeight();
        info.radius = input.getRadius();
        info.thumbnailWidth = input.getThumbnailWidth();
        info.thumbnailHeight = input.getThumbnailHeight();
        info.thumbnailRadius = input.getThumbnailRadius();
        info.watchfaceEditor = input.getWatchfaceEditor();
        info.workoutVersion = input.getWorkoutVersion();
        info.hasBT = input.getHasBT();
        info.hasAI = input.getHasAI();
        info.hasMusicTransmission = input.getHasMusicTransmission();
        info.hasAlbumTransmission = input.getHasAlbumTransmission();
        info.broadcastMac = input.getBroadcastMac();
        info.workoutTrack = input.getWorkoutTrack();
        info.hasSOS = input.getHasSOS();
        info.hasSpO2 = input.getHasSpO2();
        info.hasQrCard = input.getHasQrCard();
        info.hasGPS = input.getHasGPS();
        info.hasStress = input.getHasStress();
        info.hasPhysiologicalCycle = input.getHasPhysiologicalCycle();
        info.hasCompass = input.getHasCompass();
        info.hasBloodPressure = input.getHasBloodPressure();
        info.hasAltitude = input.getHasAltitude();
        info.hasPasscode = input.getHasPasscode();
        info.hasNFC = input.getHasNFC();
        info.hasQuickReply = input.getHasQuickReply();
        info.hasSPP = input.getHasSPP();
        info.hasBullets = input.getHasBullets();
        info.hasOfflineMap = input.getHasOfflineMap();
        info.hasAiAgent = input.getHasAiAgent();
        info.hasAlwaysOn = input.getHasAlwaysOn();
        info.hasAiMeeting = input.getHasAiMeeting();
        // Each feature below is copied as a Build and Version pair named after the matching has
        // flag above; hasBT and hasAlwaysOn have no such pair.
        info.musicTransmissionSupportedBuild = input.getMusicTransmissionSupportedBuild();
        info.musicTransmissionSupportedVersion = input.getMusicTransmissionSupportedVersion();
        info.albumTransmissionSupportedBuild = input.getAlbumTransmissionSupportedBuild();
        info.albumTransmissionSupportedVersion = input.getAlbumTransmissionSupportedVersion();
        info.bloodPressureSupportedBuild = input.getBloodPressureSupportedBuild();
        info.bloodPressureSupportedVersion = input.getBloodPressureSupportedVersion();
        info.aiSupportedBuild = input.getAiSupportedBuild();
        info.aiSupportedVersion = input.getAiSupportedVersion();
        info.sosSupportedBuild = input.getSosSupportedBuild();
        info.sosSupportedVersion = input.getSosSupportedVersion();
        info.spO2SupportedBuild = input.getSpO2SupportedBuild();
        info.spO2SupportedVersion = input.getSpO2SupportedVersion();
        info.qrCardSupportedBuild = input.getQrCardSupportedBuild();
        info.qrCardSupportedVersion = input.getQrCardSupportedVersion();
        info.gpsSupportedBuild = input.getGpsSupportedBuild();
        info.gpsSupportedVersion = input.getGpsSupportedVersion();
        info.stressSupportedBuild = input.getStressSupportedBuild();
        info.stressSupportedVersion = input.getStressSupportedVersion();
        info.physiologicalCycleSupportedBuild = input.getPhysiologicalCycleSupportedBuild();
        info.physiologicalCycleSupportedVersion = input.getPhysiologicalCycleSupportedVersion();
        info.compassSupportedBuild = input.getCompassSupportedBuild();
        info.compassSupportedVersion = input.getCompassSupportedVersion();
        info.altitudeSupportedBuild = input.getAltitudeSupportedBuild();
        info.altitudeSupportedVersion = input.getAltitudeSupportedVersion();
        info.passcodeSupportedBuild = input.getPasscodeSupportedBuild();
        info.passcodeSupportedVersion = input.getPasscodeSupportedVersion();
        info.nfcSupportedBuild = input.getNfcSupportedBuild();
        info.nfcSupportedVersion = input.getNfcSupportedVersion();
        info.quickReplySupportedBuild = input.getQuickReplySupportedBuild();
        info.quickReplySupportedVersion = input.getQuickReplySupportedVersion();
        info.sppSupportedBuild = input.getSppSupportedBuild();
        info.sppSupportedVersion = input.getSppSupportedVersion();
        info.bulletsSupportedBuild = input.getBulletsSupportedBuild();
        info.bulletsSupportedVersion = input.getBulletsSupportedVersion();
        info.offlineMapSupportedBuild = input.getOfflineMapSupportedBuild();
        info.offlineMapSupportedVersion = input.getOfflineMapSupportedVersion();
        info.aiAgentSupportedBuild = input.getAiAgentSupportedBuild();
        info.aiAgentSupportedVersion = input.getAiAgentSupportedVersion();
        info.aiMeetingSupportedBuild = input.getAiMeetingSupportedBuild();
        info.aiMeetingSupportedVersion = input.getAiMeetingSupportedVersion();

        // Faces are converted one by one in message order; an empty face list in the message
        // yields an empty, non-null productFaceList.
        List<ProductConfigs.ProductFaceList> tempProductFaceList = new ArrayList<>();
        List<AppConfigProto.ProductFaceVo> productFacesList = input.getProductFacesList();
        for (AppConfigProto.ProductFaceVo productFaceVo :
                productFacesList) {
            tempProductFaceList.add(fromProto(productFaceVo));

        }
        info.productFaceList = tempProductFaceList;
        return info;
    }

    /**
     * Converts one face message. id, aodPreviewUrl, configId and byteSize go through
     * String.valueOf, so the bean holds them as text whatever type the message uses; for example,
     * a numeric id 42 becomes "42". The remaining fields are assigned directly.
     */
    public static ProductConfigs.ProductFaceList fromProto(AppConfigProto.ProductFaceVo input) {
        ProductConfigs.ProductFaceList info = new ProductConfigs.ProductFaceList();
        info.id = String.valueOf(input.getId());
        info.aodPreviewUrl = String.valueOf(input.getAodPreviewUrl());
        info.configId = String.valueOf(input.getConfigId());
        info.byteSize = String.valueOf(input.getByteSize());
        info.previewUrl = input.getPreviewUrl();
        info.packageUrl = input.getPackageUrl();
        info.packageMd5 = input.getPackageMd5();
        info.name = input.getName();
        info.paixu = input.getPaixu();
        info.remote = input.getIsRemote();
        return info;
    }
}
