package com.prisavan.sdk.bluetoothsdk.error;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

/**
 * Plain int codes in two groups: status codes pushed by the device over SPP, and codes raised
 * inside the SDK. Values are not unique, even within a group. OK and SppStateGood are both 0, and
 * ALREADY_CONNECTING and SPP_RECV_DATA_CMD_NOT_MATCH are both 22. ALREADY_OTAING and
 * SPP_STARTED_TRANSFERRING_FAILED are both 23, DISCONNECTED and LORDANIX_SERIAL_TRANSPORT_RSP_ERROR
 * are both 13, and CONNECT_TIMEOUT (0x14) equals SPP_ZIP_FILES_ERROR (20). A bare number must be
 * read with the operation that produced it. A switch listing two equal constants does not compile,
 * because of duplicate case labels. The device codes from SppStateNoContinue run without gaps from
 * 61440 (0xF000) to 61467 (0xF01B); SppTransferring (60000) sits below that run.
 */
public class ErrorCode {



    // === 以下是HDF推送SppErrorCode === //


    /**
     * 状态正常
     */
    public static final int SppStateGood = 0;
    /**
     * 传输中
     */
    public static final int SppTransferring = 60000;
    /**
     * 当前无可继续档位
     */
    public static final int SppStateNoContinue = 61440;
    /**
     * 存在上一次未传完文件
     */
    public static final int SppStateHaveContinue = 61441;
    /**
     * 设备存储空间不足
     */
    public static final int SppStateStorageIsFull = 61442;
    /**
     * 挂载失败
     */
    public static final int SppStateMountFailed = 61443;
    /**
     * 单个文件或分片数据长度有误
     */
    public static final int SppStateDataLengthWrong = 61444;
    /**
     * CRC校验失败
     */
    public static final int SppStateCrcNotMatch = 61445;
    /**
     * 总长度有误
     */
    public static final int SppStateTotalLengthWrong = 61446;
    /**
     * 文件保存失败
     */
    public static final int SppStateSaveFileFailed = 61447;
    /**
     * 超时中断
     */
    public static final int SppStateTimeout = 61448;
    /**
     * 设备正在通话
     */
    public static final int SppStateCalling = 61449;
    /**
     * 番茄钟进行中
     */
    public static final int SppStateTomatoClock = 61450;
    /**
     * 省电模式
     */
    public static final int SppStatePowerSavingMode = 61451;
    /**
     * 正在运动
     */
    public static final int SppStateWorkout = 61452;
    /**
     * 文件类型错误
     */
    public static final int SppStateFileTypeError = 61453;
    /**
     * 接收错误
     */
    public static final int SppStateFileRecvError = 61454;
    /**
     * 发送错误
     */
    public static final int SppStateFileSendingError = 61455;
    /**
     * 文件总大小错误
     */
    public static final int SppStateFileLengthOut = 61456;
    /**
     * 数据丢失
     */
    public static final int SppStateDataLoss = 61457;
    /**
     * 文件打开失败
     */
    public static final int SppStateFileOpenFailed = 61458;
    /**
     * 文件写入失败
     */
    public static final int SppStateFileWriteFailed = 61459;
    /**
     * 文件关闭失败
     */
    public static final int SppStateFileCloseFailed = 61460;
    /**
     * 文件路径错误
     */
    public static final int SppStateFilePathError = 61461;
    /**
     * 接收文件超过文件总大小
     */
    public static final int SppStateFileEndedError = 61462;
    /**
     * 文件已存在
     */
    public static final int SppStateFileExists = 61463;
    /**
     * 内存申请失败。
     */
    public static final int SppStateMemoryMallocError = 61464;
    /**
     * 切换目录失败
     */
    public static final int SppStateSwitchDirError = 61465;
    /**
     * 正在删除文件
     */
    public static final int SppStateDeletingFiles = 61466;
    /**
     * 对讲机工作中
     */
    public static final int SppStateWalkieTalkieWorking = 61467;


    // === 以下是SDK内部使用的错误码 === //


    /**
     * 操作成功
     */
    public static final int OK = 0;

    /**
     * 同步运动数据中
     */
    public static final int SYNCING_WORKOUT = -8;

    /**
     * 当前正在连接中
     */
    public static final int ALREADY_CONNECTING = 22;

    /**
     * 当前正在断开中
     */
    public static final int ALREADY_DISCONNECTING = 24;

    /**
     * 当前已经在OTA中
     */
    public static final int ALREADY_OTAING = 23;

    /**
     * 通话中OTA错误
     */
    public static final int CALLING_OTA_ERROR = 58;

    /**
     * 绑定超时
     */
    public static final int BIND_TIMEOUT = 59;

    /**
     * 用户取消了绑定
     */
    public static final int BIND_CANCELED_BY_USER = 60;

    /**
     * 设备已被绑定
     */
    public static final int BIND_DEVICE_BINDED = 61;

    /**
     * 绑定设备未恢复出厂设置
     */
    public static final int BIND_DEVICE_RESET = 62;

    /**
     * 设备已经绑定了本用户
     */
    public static final int BIND_SAME_UID = 63;

    /**
     * 蓝牙断开
     */
    public static final int DISCONNECTED = 13;

    /**
     * 蓝牙已关闭
     */
    public static final int BLUETOOTH_OFF = 9;

    /**
     * 数据发送失败
     */
    public static final int DATA_SEND_ERROR = 1010;

    /**
     * SPP任务数据长度不匹配
     */
    public static final int SPP_PROTOCOL_LENGTH_NOT_MATCH = 24;

    /**
     * 解析到长度不足的数据包
     */
    public static final int SPP_PROTOCOL_DATA_NOT_ENOUGH = 25;

    /**
     * 任务取消
     */
    public static final int SPP_TASK_CANCELLED = 26;

    /**
     * 监听到的CMD类型不匹配
     */
    public static final int SPP_RECV_DATA_CMD_NOT_MATCH = 22;

    /**
     * SPP创建socket连接失败
     */
    public static final int SPP_SOCKET_CONNECT_FAILED = 18;

    /**
     * SPP写数据失败，底层报错
     */
    public static final int SPP_WRITE_DATA_FAILED = 21;

    /**
     * SPP开始传输失败
     */
    public static final int SPP_STARTED_TRANSFERRING_FAILED = 23;

    /**
     * 无法创建绑定关系
     */
    public static final int CAN_NOT_CREATE_BOND = 6;

    /**
     * 蓝牙连接错误
     */
    public static final int CONNECT_GATT_ERROR = 101;

    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 0x14;

    /**
     * 未知连接错误
     */
    public static final int CONNECT_UNKOWN_ERROR = 500;

    /**
     * 无法移除绑定关系
     */
    public static final int CAN_NOT_REMOVE_BOND = 5;

    /**
     * 取消任务
     */
    public static final int CANCELED = 404;

    /**
     * 手动停止传输
     */
    public static final int LORDANIX_MANUAL_STOP = 14;

    /**
     * 参数无效
     */
    public static final int LORDANIX_INVALID_PARAM = 15;

    /**
     * 读取文件失败
     */
    public static final int LORDANIX_FAIL_TO_READ_FILE = 17;

    /**
     * 未授予权限
     */
    public static final int NO_PERMISSIONS = 400;

    /**
     * 正在配对或绑定中
     */
    public static final int BONDING = 0x4;

    /**
     * 传输响应错误
     */
    public static final int LORDANIX_SERIAL_TRANSPORT_RSP_ERROR = 13;

    /**
     * 绑定失败
     */
    public static final int BOND_FAILED = 8;

    /**
     * 设备错误码
     */
    public static final int LORDANIX_DEVICE_ERROR_CODE = 16;

    /**
     * 绑定过程丢失设备
     */
    public static final int DEVICE_MISSED = 7;

    /**
     * 设备在附近但无法连接
     */
    public static final int DEVICE_NEARBY_BUT_CAN_NOT_BE_CONNECTED = 14;

    /**
     * 无法扫描到设备
     */
    public static final int DEVICE_CAN_NOT_BE_SCANNED = 15;

    /**
     * 正在升级中
     */
    public static final int LORDANIX_PUSHING_REPEATED = 3;

    /**
     * 后台升级失败
     */
    public static final int LORDANIX_DOWNLOAD_NOT_GOING = 7;

    /**
     * 压缩包为空
     */
    public static final int LORDANIX_FILES_EMPTY = 6;

    /**
     * 当前指定index阶段错误
     */
    public static final int LORDANIX_INDEX_ERROR = 4;

    /**
     * 压缩包路径中文件不存在
     */
    public static final int LORDANIX_ZIP_FILE_NOT_EXIST = 5;

    /**
     * 压缩包路径错误
     */
    public static final int LORDANIX_ZIP_PATH_INVALID = 4;

    /**
     * 传输错误
     */
    public static final int LORDANIX_SERIAL_TRANSPORT_ERROR = 2;

    /**
     * 中断传输
     */
    public static final int LORDANIX_DEVICE_ABORT = 8;

    /**
     * 暂不支持的功能
     */
    public static final int NOT_SUPPORTED = 10_0000;

    /**
     * Lordanix Debug错误
     */
    public static final int LORDANIX_DEBUG_ERROR = 100;

    /**
     * SPP zip包为空
     */
    public static final int SPP_ZIP_FILES_EMPTY = 19;

    /**
     * SPP zip包错误
     */
    public static final int SPP_ZIP_FILES_ERROR = 20;
    /**
     * Joins the SPP task codes in the 18 to 30 range, next to SPP_TASK_BLOCK_SIZE_ZERO (28),
     * TOO_MANY_TASKS (29) and INVALID_DATA (30). Within this range, 22, 23 and 24 are each also
     * used by a connection or OTA code.
     */
    public static final int SPP_TASK_MTU_ZERO = 27;

    /**
     * Maps a BLE exception code to an SDK code. Only 103 and 104 have their own mapping. Every
     * other input, including 0 and negative values, becomes CONNECT_UNKOWN_ERROR (500), and the
     * original number cannot be recovered from the result.
     */
    public static int fromBleExceptionCode(int code) {
        // 将BLE异常码转换为SDK错误码
        switch (code) {
            case BleException.ERROR_CODE_BLUETOOTH_OFF:
                return BLUETOOTH_OFF;
            case BleException.ERROR_CODE_NOT_CONNECTED:
                return DISCONNECTED;
            default:
                return CONNECT_UNKOWN_ERROR;
        }
    }

    public static final int INVALID_DATA = 30;

    /**
     * 任务过多
     */
    public static final int TOO_MANY_TASKS = 29;
    public static final int SPP_TASK_BLOCK_SIZE_ZERO = 28;

    /**
     * Underscores are only digit separators: 40_40_41 is 404041, the same value as
     * LORDANIX_CREATE_DIRS_FAILED, so the two cannot be told apart by value. Likewise 10_0000 is
     * 100000 and 100_12 is 10012.
     */
    public static final int LORDANIX_DFU_NONE_FILES = 40_40_41;

    /**
     * 40_00_11 is 400011.
     */
    public static final int LORDANIX_DFU_REPEATED = 40_00_11;

    /**
     * 创建目录失败
     */
    public static final int LORDANIX_CREATE_DIRS_FAILED = 40_40_41;
    /**
     * MTU 过小不能 OTA
     */
    public static final int LORDANIX_MTU_SMALL = 100_12;
    /**
     * MTU变化
     */
    public static final int LORDANIX_MTU_CHANGED = 100_13;
    /**
     * 解析数据包失败
     */
    public static final int LORDANIX_FAIL_TO_PARSE_PACKET = 110;

    /**
     * 远端传输中断视频传输
     */
    public static final int LORDANIX_REMOTE_ABORT_PREVIEW_VIDEO = 120;

    /**
     * 数据解析错误
     */
    public static final int DATA_PARSE_ERROR = 1000;

    /**
     * 文件传输，根据rsp数据补充传输参数， mtu 设置为 0
     */
    public static final int LORDANIX_PUSH_FILE_RSP_INVALID_MAX_DATA_LEN = 130;

    /**
     * 文件传输，根据rsp数据补充传输参数， block_size 设置为 0
     */
    public static final int LORDANIX_PUSH_FILE_RSP_INVALID_BLOCK_LENGTH = 140;

    /**
     * 文件传输，根据rsp数据补充传输参数， expected_fd_index 设置为 0
     */
    public static final int LORDANIX_PUSH_FILE_RSP_INVALID_EXPECT_INDEX = 150;

    /**
     * 文件传输，文件package创建目录失败
     */
    public static final int LORDANIX_PUSH_FAIL_TO_CREATE_CACHE_DIR = 160;

    /**
     * 文件传输，文件package解压失败
     */
    public static final int LORDANIX_PUSH_FAIL_TO_UNZIP_FILE = 170;

    /**
     * 文件传输，文件package获取文件列表失败
     */
    public static final int LORDANIX_PUSH_FAIL_TO_LIST_FILE = 180;

    /**
     * 文件传输，文件读取到内存失败
     */
    public static final int LORDANIX_PUSH_FAIL_TO_READ_FILE = 190;


    /**
     * 文件传输，切片太大了，参数错误，无法传输。
     */
    public static final int LORDANIX_PUSH_SLICE_TOO_LARGE = 200;
    /**
     * 文件传输，切片错误
     */
    public static final int LORDANIX_PUSH_SLICE_ERROR = 210;

    /**
     * 文件传输，文件不存在
     */
    public static final int LORDANIX_PUSH_FILE_NOT_EXIST = 220;

    /**
     * 数据格式UID错误
     */
    public static final int DATA_FORMAT_UID_ERROR = 1110;

    /**
     * 设备当前处于充电状态
     */
    public static final int POWER_CHARGING = 65;

    /**
     * 设备处于省电模式
     */
    public static final int POWER_SAVE_MODE = 66;

    /**
     * 设备当前处于番茄钟工作中
     */
    public static final int IN_TOMATO_CLOCK = 67;

    /**
     * 设备当前处于OTA工作模式
     */
    public static final int OTA_WORKING_MODEL = 68;

    /**
     * 设备当前处于表盘传输阶段
     */
    public static final int PUSHING_WATCHFACE = 69;

    /**
     * 设备当前处于音乐传输阶段
     */
    public static final int PUSHING_MUSIC = 70;

    /**
     * Custom watch face validation codes, 3000 to 3051, kept clear of the OTA codes at 2000 to
     * 2050.
     */
    public static final int CUSTOM_WATCHFACE_IMAGE_AND_WIDGETS_NULL = 3000;
    public static final int CUSTOM_WATCHFACE_SIZE_OR_THUMBNAIL_SIZE_NULL = 3020;
    public static final int CUSTOM_WATCHFACE_IMAGE_SIZE_LESS_THAN_SIZE = 3030;
    public static final int CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LARGER = 3040;
    public static final int CUSTOM_WATCHFACE_THUMBNAIL_NULL = 3050;
    public static final int CUSTOM_WATCHFACE_THUMBNAIL_SIZE_LESS_THAN_SIZE = 3051;

    /**
     * OTA文件为空
     */
    public static final int OTA_DATA_EMPTY = 2000;

    /**
     * 正在升级中
     */
    public static final int OTA_WORKING = 2010;

    /**
     * 升级请求，地址为空
     */
    public static final int OTA_ADDRESS_NULL = 2020;

    /**
     * 加密文件MD5
     */
    public static final int ENCRYPTED_MD5 = 823;

    /**
     * 通知失败
     */
    public static final int NOTIFY_FAIL = 509;

    /**
     * 没有通知
     */
    public static final int NO_NOTIFY = 505;

    /**
     * OTA启动失败
     */
    public static final int OTA_START_FAILED = 2050;

    /**
     * 任务队列超时
     */
    public static final int TASK_TIME_OUT = 403;

    /**
     * AI工作中
     */
    public static final int AI_WORKING = 78;
    /**
     * 没有服务
     */
    public static final int NO_SERVICES = 502;

    /**
     * 屏幕处于锁屏状态
     */
    public static final int SCREEN_LOCKED = 76;

    /**
     * 表盘删除中
     */
    public static final int WATCHFACE_DELETING = 77;

    /**
     * AGPS更新中
     */
    public static final int AGPS_UPDATING = 79;

    /**
     * 电量低
     */
    public static final int POWER_LOW = 80;

    /**
     * 正在删除文件
     */
    public static final int DELETING_FILES = 81;

    /**
     * 对讲机工作中
     */
    public static final int WALKIE_TALKIE_WORKING = 82;
}
