/*
 * Supplies localized user-facing text for dialogs, payment results and input checks by mapping
 * integer ids to five-slot string arrays. Each array is registered under a fixed id in the static
 * block when the class initializes. getString then picks one slot of that array using the current
 * language held in mLanguage. The language defaults to EN and is changed only through setLanguage,
 * so every lookup anywhere in the process follows the last language set. Callers must pass an id
 * from 0 to 84, and the language id must fall in 0 to 4.
 */
package com.jalbenex.seaplus.base.sdk.impl;

import com.jalbenex.seaplus.Language;

import java.util.Hashtable;

/**
 * Holds only static data and static methods, so all callers share one table and one current
 * language. Adding a string takes two steps: declare an array with exactly five entries in slot
 * order, then register it under an unused id in the static block. An array that is declared but
 * never registered can't be reached through getString.
 */
public final class Resources
{
	//index 0 = English, index 1 = Thai, index 2 = Malay, index 3 = Indonesian, index 4 = Vietnamese
	private static final String[] MOL_DIALOG_ASK_FOR_CLOSE = {"Do you want to cancel the purchase?",
			  "คุณต้องการยกเลิกใช่หรือไม่?",
			  "Do you want to cancel the purchase?",
			  "Apakah Anda ingin membatalkan pembelian?",
			  "Bạn có muốn hủy bỏ việc mua?"};
	/**
	 * Registered as id 1. With a Language whose getLanguageId() returns 1, getString(1) reads slot
	 * 1 of this array and returns the Thai entry.
	 */
	private static final String[] MOL_DIALOG_YES = {"Yes",
			  "ใช่",
			  "Yes",
			  "iya nih",
			  "Vâng"};
	private static final String[] MOL_DIALOG_NO = {"No",
			  "ไม่",
			  "No",
			  "Tidak",
			  "Không"};
	/**
	 * Registered as id 3. For example, getString(3) with a language id of 3 reads MOL_DIALOG_OK[3]
	 * and returns "oke". The same call with language id 0 returns "OK".
	 */
	private static final String[] MOL_DIALOG_OK = {"OK",
			  "ตกลง",
			  "OK",
			  "oke",
			  "được"};
	private static final String[] MOL_DIALOG_CANCEL = {"Cancel",
			  "ยกเลิก",
			  "Cancel",
			  "Membatalkan",
			  "hủy bỏ"};
	private static final String[] MOL_DIALOG_PLEASE_WAIT = {"Please wait",
			  "โปรดรอ",
			  "Please wait",
			  "Mohon tunggu",
			  "Xin vui lòng chờ đợi"};
	private static final String[] MOL_DIALOG_LOADING = {"Loading...",
			  "กำลังดำเนินการ...",
			  "Loading...",
			  "Pemuatan...",
			  "Tải..."};
	private static final String[] MOL_DIALOG_CHECKING = {"Checking...",
			  "ตรวจสอบ...",
			  "Checking...",
			  "Memeriksa ...",
			  "Kiểm tra ..."};
	/**
	 * Registered as id 8, which closes the dialog group. That group uses ids 0 through 8, and the
	 * purchase result and API error messages follow at 9 through 19.
	 */
	private static final String[] MOL_DIALOG_TIMEOUT = {"Time out",
			  "หมดเวลา",
			  "Time out",
			  "Waktu habis",
			  "Hết giờ"};
	
	//MOL API
	private static final String[] MOL_API_SUCCESS = {"Thank you! Your purchase was successful.",
			  "การตัดเงินเสร็จเรียบร้อยแล้ว ขอบคุณที่ใช้บริการค่ะ",
			  "Terima kasih! Pembelian anda telah berjaya.",
			  "Terima kasih! Pembelian Anda berhasil.",
			  "Cảm ơn bạn! Mua hàng của bạn đã thành công."};
	//Error
	private static final String[] MOL_API_ERROR_NO_INTERNET_CONNECTION = {"A connection has failed. No internet access",
			  "การเชื่อมต่อล้มเหลว ไม่ได้เชื่อมต่ออินเตอร์เน็ต",
			  "Sambungan gagal. Tidak terdapat akses internet",
			  "Sambungan telah gagal. Tidak ada akses internet",
			  "Một kết nối đã không thành công. Không có truy cập internet"};
	/**
	 * Registered as id 11. Each slot carries its own regional contact text rather than a
	 * translation of one shared line. Reordering the slots would therefore show a user the wrong
	 * region's contact details, not just the wrong language.
	 */
	private static final String[] MOL_API_ERROR_HTTP_RESPONSE_NOT_HTTP_OK = {"A connection has failed. Unable to connect to the destination. more info: support@vendor.example",
			  "การเชื่อมต่อล้มเหลว ไม่สามารถเชื่อมต่อไปยังปลายทางได้ สอบถาม 020000000",
			  "Sambungan gagal. Tidak dapat menyambung ke destinasi. maklumat lanjut: cs-my@vendor.example",
			  "Sambungan telah gagal. Tidak dapat terhubung ke tujuan. Info lebih lanjut: cs-id@vendor.example",
			  "Một kết nối đã không thành công. Không thể kết nối đến đích. thêm thông tin: cs-vn@vendor.example"};
	private static final String[] MOL_API_ERROR_USER_HAS_BEEN_BLOCKED = {"Sorry, service is temporarily unavailable for your mobile number. more info: support@vendor.example", 
			  "ระบบไม่อนุญาตให้เบอร์ของคุณใช้งานค่ะ ต้องการใช้งานติดต่อ 020000000",
			  "Maaf, perkhidmatan tergendala buat sementara waktu untuk nombor mudah alih anda. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, layanan tidak tersedia untuk sementara untuk nomor ponsel Anda. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, dịch vụ tạm thời không cho số di động của bạn. thêm thông tin: cs-vn@vendor.example"};
	private static final String[] MOL_API_ERROR_USER_QUOTA_EXCEED = {"Sorry, your mobile number has been exceeded usage quota. more info: support@vendor.example", 
			  "หมายเลขของคุณใช้งานเกินจำนวนเงินที่กำหนด สอบถาม 020000000",
			  "Maaf, nombor telefon bimbit anda telah melebihi kuota penggunaan. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, nomor ponsel Anda telah melebihi kuota pemakaian. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, số điện thoại di động của bạn đã vượt quá hạn ngạch sử dụng. thêm thông tin: cs-vn@vendor.example"};
	/**
	 * Registered as id 14. The five slots are not word-for-word translations of each other, so
	 * editing one slot does not require the others to change with it.
	 */
	private static final String[] MOL_API_ERROR_USER_REQ_HAS_BEEN_DELAYED = {"Sorry, service is temporarily unavailable for frequent request.", 
			  "การร้องขอของคุณถูกปฏิเสธ เนื่องจากกดมาเกิน 1ครั้งใน 1นาที",
			  "Maaf, perkhidmatan tergendala buat sementara waktu untuk permintaan yang kerap.",
			  "Maaf, layanan tidak tersedia untuk sementara untuk sering permintaan.",
			  "Xin lỗi, dịch vụ tạm thời không cho yêu cầu thường xuyên."};
	private static final String[] MOL_API_ERROR_INVALID_KEYWORD = {"Sorry, incorrect keyword. more info: support@vendor.example", 
			  "ขออภัยค่ะ คุณทำรายการไม่ถูกต้อง สอบถามโทร 020000000",
			  "Maaf, kata kunci yang salah. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, kata kunci yang salah. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, từ khóa không chính xác. thêm thông tin: cs-vn@vendor.example"};
	private static final String[] MOL_API_ERROR_GSM_NOT_ALLOWED = {"Sorry, your network does not allows for this service. more info: support@vendor.example", 
			  "เครือข่ายมือถือของท่านใช้งานบริการนี้ไม่ได้ค่ะ เพิ่มเติม 020000000", 
			  "Maaf, rangkaian anda tidak membolehkan untuk perkhidmatan ini. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, jaringan Anda tidak memungkinkan untuk layanan ini. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, mạng của bạn không cho phép cho dịch vụ này. thêm thông tin: cs-vn@vendor.example"};
	/**
	 * Registered as id 17. In most slots its text matches MOL_API_ERROR_MT_SUBMIT_UNKNOWN_ERROR
	 * (id 19). A caller that compares returned strings can't tell these two cases apart, so it has
	 * to branch on the id instead.
	 */
	private static final String[] MOL_API_ERROR_REQUEST_SERIAL_FAIL = {"Sorry, service is temporarily unavailable, pls try again later. more info: support@vendor.example", 
			  "ขออภัยค่ะ serialหมดชั่วคราวกรุณาใช้ใหม่ในภายหลัง สอบถาม 020000000",
			  "Maaf, perkhidmatan tergendala buat sementara waktu, sila cuba lagi kemudian. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, layanan untuk sementara tidak tersedia, pls coba lagi nanti. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, dịch vụ tạm thời không có, xin thử lại sau. thêm thông tin: cs-vn@vendor.example"};
	private static final String[] MOL_API_ERROR_MT_SUBMIT_INSUFFICIAL_BALANCE = {"Sorry, your credit is not enough. more info: support@vendor.example", 
			  "ขออภัยค่ะ จำนวนเงินไม่พอใช้บริการค่ะ สอบถาม 020000000",
			  "Maaf, kredit anda tidak mencukupi. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, kredit Anda tidak cukup. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, tín dụng của bạn là không đủ. thêm thông tin: cs-vn@vendor.example"};
	/**
	 * Registered as id 19, the last id in the API error group. The prepaid-card strings start at
	 * id 20.
	 */
	private static final String[] MOL_API_ERROR_MT_SUBMIT_UNKNOWN_ERROR = {"Sorry, service is temporarily unavailable, pls try again later. more info: support@vendor.example", 
			  "ขออภัยค่ะ ระบบมีปัญหา กรุณาใช้ใหม่ในภายหลัง สอบถาม 020000000",
			  "Maaf, perkhidmatan tergendala buat sementara waktu, sila cuba lagi kemudian. maklumat lanjut: cs-my@vendor.example",
			  "Maaf, layanan untuk sementara tidak tersedia, pls coba lagi nanti. Info lebih lanjut: cs-id@vendor.example",
			  "Xin lỗi, dịch vụ tạm thời không có, xin thử lại sau. thêm thông tin: cs-vn@vendor.example"};
	
	private static final String[] BASE = {"",
			  "",
			  "",
			  "",
			  ""};

	/**
	 * Starts the prepaid-card group, which takes ids 20 through 52. This entry and the PIN hint at
	 * id 21 are input labels, while ids 27 to 31 are the matching validation warnings.
	 */
	private static final String[] PREPAID_CARD_CARDNO_HINT = {"Card No.",
			  "หมายเลขบัตร",
			  "Card No.",
			  "Kartu No.",
			  "Không có thẻ."};
	private static final String[] PREPAID_CARD_PINNO_HINT = {"PIN No.",
			  "PIN No.",
			  "PIN No.",
			  "PIN No.",
			  "PIN số"};
	private static final String[] PREPAID_CARD_TOPUP = {"Topup",
			  "Topup",
			  "Topup",
			  "topup",
			  "Nạp tiền điện thoại"};
	/**
	 * The card labels at ids 23 to 26 hold identical text in all five slots. For these ids
	 * getString returns the same string whatever language is set.
	 */
	private static final String[] PREPAID_CARD_12CALL = {"1 2 Call",
			  "1 2 Call",
			  "1 2 Call",
			  "1 2 Call",
			  "1 2 Call"};
	private static final String[] PREPAID_CARD_MOLPOINT = {"MOL Point",
			  "MOL Point",
			  "MOL Point",
			  "MOL Point",
			  "MOL Point"};
	private static final String[] PREPAID_CARD_HAPPYDTAC = {"Happy DTAC",
			  "Happy DTAC",
			  "Happy DTAC",
			  "Happy DTAC",
			  "Happy DTAC"};
	private static final String[] PREPAID_CARD_TRUEMONEY = {"True Money",
			  "True Money",
			  "True Money",
			  "True Money",
			  "True Money"};
	
	/**
	 * Registered as id 27. The warnings at ids 27 to 31 pair with the input fields: card number,
	 * serial number and PIN each have a "please enter" text, and PIN and serial also have an
	 * "incorrect" text.
	 */
	private static final String[] PREPAID_CARD_WARNING_FILL_CARD_NO = {"Please enter the 'Card No.'!",
			  "โปรดกรอก หมายเลขบัตร!",
			  "Please enter the 'Card No.'!",
			  "Silahkan masukkan 'Kartu Nomor'!",
			  "Xin vui lòng nhập 'Thẻ số'!"};
	private static final String[] PREPAID_CARD_WARNING_FILL_SERIAL_NO = {"Please enter the 'Serial No.'!",
			  "โปรดกรอก รหัสบัตร!",
			  "Please enter the 'Serial No.'!",
			  "Silahkan masukkan 'Serial No'!",
			  "Xin vui lòng nhập 'Số sê ri'!"};
	private static final String[] PREPAID_CARD_WARNING_FILL_PIN_NO = {"Please enter the 'PIN No.'!",
			  "โปรดกรอก 'PIN No.'!",
			  "Please enter the 'PIN No.'!",
			  "Silahkan masukkan PIN No '!",
			  "Xin vui lòng nhập 'PIN số'!"};
	private static final String[] PREPAID_CARD_WARNING_INVALID_PIN = {"The PIN No. is incorrect.",
			  " 'PIN No.' ไม่ถูกต้อง",
			  "The PIN No. is incorrect.",
			  "PIN No salah.",
			  "Mã PIN số là không chính xác."};
	private static final String[] PREPAID_CARD_WARNING_INVALID_SERIAL = {"The serial is incorrect.",
			  "รหัสบัตร ไม่ถูกต้อง",
			  "The serial is incorrect.",
			  "Serial salah.",
			  "Nối tiếp là không chính xác."};

	/**
	 * Registered as id 32. For the error arrays whose names carry 100 to 109, the registered id is
	 * the code minus 67. For example, code 105 maps to id 38, and code 109 maps to id 42.
	 */
	private static final String[] PREPAID_CARD_API_CODE_000 = {"Success",
			  "ทำรายการสำเร็จ",
			  "Success",
			  "Keberhasilan",
			  "Sự thành công"};
	private static final String[] PREPAID_CARD_API_ERROR_100 = {"Invalid PIN",
			  "PIN' ไม่ถูกต้อง",
			  "Invalid PIN",
			  "PIN tidak valid",
			  "PIN không hợp lệ"};
	private static final String[] PREPAID_CARD_API_ERROR_101 = {"Card or Serial was used.",
			  "หมายเลขบัตรหรือรหัสบัตรถูกใช้ไปแล้ว",
			  "Card or Serial was used.",
			  "Kartu atau Serial digunakan.",
			  "Card hoặc nối tiếp được sử dụng."};
	private static final String[] PREPAID_CARD_API_ERROR_102 = {"Invalid or duplicated Merchant Reference ID.",
			  "Invalid/Duplicated Merchant Reference ID",
			  "Invalid or duplicated Merchant Reference ID.",
			  "ID Merchant Referensi tidak valid atau digandakan.",
			  "ID Merchant tham khảo không hợp lệ hoặc trùng lặp."};
	private static final String[] PREPAID_CARD_API_ERROR_103 = {"Invalid Signature",
			  "Invalid Signature ",
			  "Invalid Signature",
			  "Signature tidak valid",
			  "Chữ ký không hợp lệ"};
	private static final String[] PREPAID_CARD_API_ERROR_104 = {"Invalid Merchant ID",
			  "Invalid Merchant ID",
			  "Invalid Merchant ID",
			  "ID Merchant tidak valid",
			  "ID Merchant không hợp lệ"};
	private static final String[] PREPAID_CARD_API_ERROR_105 = {"Invalid Input",
			  "ข้อมูลไม่ถูกต้อง",
			  "Invalid Input",
			  "masukan tidak valid",
			  "đâu vao không h\u01a1\u0323p l\u00ea\u0323"};
	private static final String[] PREPAID_CARD_API_ERROR_106 = {"Invalid Game ID",
			  "รหัสเกมไม่ถูกต้อง",
			  "Invalid Game ID",
			  "ID Permainan tidak valid",
			  "ID game không hợp lệ"};
	private static final String[] PREPAID_CARD_API_ERROR_107 = {"Serial not found",
			  "ไม่พบรหัสบัตร",
			  "Serial not found",
			  "Serial tidak ditemukan",
			  "Nối tiếp không tìm thấy"};
	private static final String[] PREPAID_CARD_API_ERROR_108 = {"Payment channel not found",
			  "ไม่พบช่องทางการจ่าย",
			  "Payment channel not found",
			  "Channel pembayaran tidak ditemukan",
			  "Kênh thanh toán không được tìm thấy"};
	private static final String[] PREPAID_CARD_API_ERROR_109 = {"Transaction not found",
			  "ไม่พบการทำรายการ",
			  "Transaction not found",
			  "Transaksi tidak ditemukan",
			  "Giao dịch không được tìm thấy"};
	/**
	 * Registered as id 43. The configuration-check messages at ids 43 to 52 repeat one English
	 * sentence in every slot, so they do not change with the selected language.
	 */
	private static final String[] PREPAID_CARD_MERCHANT_ID_IS_EMPTY = {"Merchant id is empty.",
			  "Merchant id is empty.",
			  "Merchant id is empty.",
			  "Merchant id is empty.",
			  "Merchant id is empty."};
	/**
	 * Registered as id 44. The same sentence is also registered separately at ids 54, 61 and 78.
	 * Each id returns identical text, but they stay distinct keys, so editing one array leaves the
	 * others unchanged.
	 */
	private static final String[] PREPAID_CARD_SECRET_KEY_IS_EMPTY = {"Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty."};
	private static final String[] PREPAID_CARD_GAME_ID_IS_EMPTY = {"Game id is empty.",
			  "Game id is empty.",
			  "Game id is empty.",
			  "Game id is empty.",
			  "Game id is empty."};
	private static final String[] PREPAID_CARD_CUSTOMER_ID_IS_EMPTY = {"Customer id is empty.",
			  "Customer id is empty.",
			  "Customer id is empty.",
			  "Customer id is empty.",
			  "Customer id is empty."};
	private static final String[] PREPAID_CARD_UNKNOWN_PREPAID_CARD = {"Unknown prepaid card.",
			  "Unknown prepaid card.",
			  "Unknown prepaid card.",
			  "Unknown prepaid card.",
			  "Unknown prepaid card."};
	private static final String[] PREPAID_CARD_REF_ID_IS_EMPTY = {"Ref id is empty.",
			  "Ref id is empty.",
			  "Ref id is empty.",
			  "Ref id is empty.",
			  "Ref id is empty."};
	private static final String[] PREPAID_CARD_BACK_URL_IS_EMPTY = {"Back url is empty.",
			  "Back url is empty.",
			  "Back url is empty.",
			  "Back url is empty.",
			  "Back url is empty."};
	private static final String[] PREPAID_CARD_CARD_NO_IS_EMPTY = {"Card No is empty.",
			  "Card No is empty.",
			  "Card No is empty.",
			  "Card No is empty.",
			  "Card No is empty."};
	private static final String[] PREPAID_CARD_SERIAL_NO_IS_EMPTY = {"Serial No is empty.",
			  "Serial No is empty.",
			  "Serial No is empty.",
			  "Serial No is empty.",
			  "Serial No is empty."};
	private static final String[] PREPAID_CARD_PIN_NO_IS_EMPTY = {"PIN No is empty.",
			  "PIN No is empty.",
			  "PIN No is empty.",
			  "PIN No is empty.",
			  "PIN No is empty."};
	
	/**
	 * Starts the SMS billing group at id 53. The group runs to id 59, where the operator error
	 * closes it.
	 */
	private static final String[] SMS_BILLING_PARTNER_ID_IS_EMPTY = {"Partner id is empty.",
			  "Partner id is empty.",
			  "Partner id is empty.",
			  "Partner id is empty.",
			  "Partner id is empty."};
	private static final String[] SMS_BILLING_SECRET_KEY_IS_EMPTY = {"Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty."};
	private static final String[] SMS_BILLING_PARTNER_TRANSACTION_ID_IS_EMPTY = {"Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty."};
	private static final String[] SMS_BILLING_USER_ID_IS_EMPTY = {"User id is empty.",
			  "User id is empty.",
			  "User id is empty.",
			  "User id is empty.",
			  "User id is empty."};
	private static final String[] SMS_BILLING_PRICE_ID_IS_EMPTY = {"Price id is empty.",
			  "Price id is empty.",
			  "Price id is empty.",
			  "Price id is empty.",
			  "Price id is empty."};
	/**
	 * Registered as id 58. The separate UPOINT_ERROR_SIMCARD_NOT_FOUND array at id 71 words the
	 * same condition differently in some slots, so the two ids can return different text.
	 */
	private static final String[] SMS_BILLING_ERROR_SIMCARD_NOT_FOUND = {"Error has occurred: SIM Card not inserted or using airplane mode!",
			  "เกิดข้อผิดพลาด : ไม่ได้ใส่ซิมการ์ดหรืออยู่ในโหมด Air plane",
			  "Error has occurred: SIM Card not inserted or using airplane mode!",
			  "Kesalahan telah terjadi: Kartu SIM tidak dimasukkan atau menggunakan mode pesawat!",
			  "Lỗi xảy ra: Thẻ SIM không được chèn vào hoặc sử dụng chế độ trên máy bay!"};
	private static final String[] SMS_BILLING_ERROR_INVALID_OPERATOR = {"Error Invalid Operator",
			  "เกิดข้อผิดพลาด : ผู้ให้บริการไม่ถูกต้อง",
			  "Error Invalid Operator",
			  "Kesalahan Operator tidak valid",
			  "Lỗi điều hành không hợp lệ"};
	


	
	/**
	 * Starts the UPOINT group at id 60. It runs to id 76 and mixes missing-field messages (60 to
	 * 66), confirmation dialog text (67 to 69), errors (70 to 74) and input labels (75 and 76).
	 */
	private static final String[] UPOINT_SERVICE_ID_IS_EMPTY = {"Service id is empty.",
			  "Service id is empty.",
			  "Service id is empty.",
			  "Service id is empty.",
			  "Service id is empty."};
	
	private static final String[] UPOINT_SECRET_KEY_IS_EMPTY = {"Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty.",
			  "Secret key is empty."};
	
	private static final String[] UPOINT_PARTNER_TRANSACTION_ID_IS_EMPTY = {"Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty.",
			  "Partner transaction id is empty."};
	
	private static final String[] UPOINT_MSISDN_IS_EMPTY = {"MSISDN is empty.",
			  "MSISDN is empty.",
			  "MSISDN is empty.",
			  "MSISDN is empty.",
			  "MSISDN is empty."};
	
	private static final String[] UPOINT_OPERATOR_IS_EMPTY = {"Operator is empty.",
			  "Operator is empty.",
			  "Operator is empty.",
			  "Operator is empty.",
			  "Operator is empty."};
	
	private static final String[] UPOINT_AMOUNT_IS_EMPTY = {"Amount is empty.",
			  "Amount is empty.",
			  "Amount is empty.",
			  "Amount is empty.",
			  "Amount is empty."};
	
	private static final String[] UPOINT_ITEM_IS_EMPTY = {"Item is empty.",
			  "Item is empty.",
			  "Item is empty.",
			  "Item is empty.",
			  "Item is empty."};
	
	/**
	 * Registered as id 67. XXX and YYY are literal tokens inside the stored text, and getString
	 * returns them unchanged. Any substitution of real values has to happen after the lookup.
	 */
	private static final String[] UPOINT_CONFIRM_SEND_SMS = {"Please confirm to send SMS XXX to YYY in order to purchase.",
			  "โปรดยืนยันเพื่อทำการส่งข้อความ XXX ไปที่ YYY เพื่อทำการซื้อ",
			  "Sila sahkan untuk menghantar SMS XXX untuk YYY untuk membeli.",
			  "Silahkan konfirmasi untuk mengirim SMS ke XXX YYY untuk membeli.",
			  "Vui lòng xác nhận để gửi tin nhắn SMS đến XXX YYY để mua."};
	
	private static final String[] UPOINT_CONFIRM = {"Confirm",
			  "ยืนยัน",
			  "Confirm",
			  "Memastikan",
			  "Xác nhận"};
	
	/**
	 * Registered as id 69. It holds the same text in every slot as MOL_DIALOG_CANCEL at id 4, so
	 * either id yields the same label.
	 */
	private static final String[] UPOINT_CANCEL = {"Cancel",
			  "ยกเลิก",
			  "Cancel",
			  "Membatalkan",
			  "hủy bỏ"};
	
	private static final String[] UPOINT_ERROR_SEND_SMS_FAIL = {"The SMS can not be sent and the purchase can not be proceeded because no service, null PDU, radio off or other.",
			  "ไม่สามารถส่งข้อความและใช้บริการได้เนื่องจากไม่มีสัญญาณ",
			  "The SMS can not be sent and the purchase can not be proceeded because no service, null PDU, radio off or other.",
			  "SMS tidak dapat dikirim dan pembelian tidak dapat melanjutkan karena tidak ada layanan, PDU null, radio off atau lainnya.",
			  "Những tin nhắn SMS không thể được gửi và mua không thể được tiến hành vì không có dịch vụ, null PDU, đài phát thanh tắt hay khác."};
	
	private static final String[] UPOINT_ERROR_SIMCARD_NOT_FOUND = {"Error has occurred: SIM Card does not inserted or you are using the airplane mode!",
			  "เกิดข้อผิดพลาด : ไม่ได้ใส่ซิมการ์ดหรืออยู่ในโหมด Air plane",
			  "Error has occurred: SIM Card does not inserted or you are using the airplane mode!",
			  "Kesalahan telah terjadi: Kartu SIM tidak dimasukkan atau Anda menggunakan modus pesawat!",
			  "Lỗi xảy ra: Thẻ SIM không thêm vào hoặc bạn đang sử dụng chế độ trên máy bay!"};
	
	private static final String[] UPOINT_ERROR_INVALID_OPERATOR = {"Error: invalid operator",
			  "เกิดข้อผิดพลาด :  ผู้ให้บริการไม่ถูกต้อง",
			  "Error: invalid operator",
			  "Kesalahan: operator tidak valid",
			  "Lỗi: nhà điều hành không hợp lệ"};
	
	/**
	 * Registered as id 73. Unlike several other arrays, slot 2 here holds Malay text rather than
	 * the English sentence.
	 */
	private static final String[] UPOINT_ERROR_INVALID_PRICE = {"Price is invalid!",
			  "ขออภัย ราคาไม่ถูกต้องค่ะ",
			  "Harga adalah tidak sah!",
			  "Harga tidak valid!",
			  "Giá là không hợp lệ!"};
	
	private static final String[] UPOINT_ERROR_INVALID_MOBILE_NUMBER = {"Mobile number is not in the correct format.",
			  "หมายเลขโทรศัพท์มือถือไม่ได้อยู่ในรูปแบบที่ถูกต้อง",
			  "nombor telefon bimbit bukan dalam format yang betul",
			  "nomor ponsel tidak dalam format yang benar",
			  "số điện thoại di động không có trong định dạng đúng"};
	
	private static final String[] UPOINT_MSISDN_HINT = {"Mobile number",
			  "หมายเลขโทรศัพท์",
			  "Mobile number",
			  "Nomor handphone",
			  "Sô đi\u00ea\u0323n thoa\u0323i di đ\u00f4\u0323ng"};
	
	private static final String[] UPOINT_NEXT = {"Next",
			  "ถัดไป",
			  "Next",
			  "Berikutnya",
			  "Bên cạnh"};

	/**
	 * Starts the webview group, which takes ids 77 to 83. Its messages carry no trailing period,
	 * unlike the matching prepaid-card and UPOINT texts, so equal-looking messages from different
	 * groups differ by that character.
	 */
	private static final String[] WEBVIEW_SERVICE_ID_IS_EMPTY = {"Service id is empty",
			  "Service id is empty",
			  "Service id is empty",
			  "Service id is empty",
			  "Service id is empty"};
	
	private static final String[] WEBVIEW_SECRET_KEY_IS_EMPTY = {"Secret key is empty",
			  "Secret key is empty",
			  "Secret key is empty",
			  "Secret key is empty",
			  "Secret key is empty"};
	
	
	private static final String[] WEBVIEW_ORDER_ID_IS_EMPTY = {"Order id is empty",
			  "Order id is empty",
			  "Order id is empty",
			  "Order id is empty",
			  "Order id is empty"};
	
	private static final String[] WEBVIEW_PRICE_IS_EMPTY = {"Price is empty",
			  "Price is empty",
			  "Price is empty",
			  "Price is empty",
			  "Price is empty"};
	
	private static final String[] WEBVIEW_CONTENT_IS_EMPTY = {"Content is empty",
			  "Content is empty",
			  "Content is empty",
			  "Content is empty",
			  "Content is empty"};
	
	private static final String[] WEBVIEW_USER_ID_IS_EMPTY = {"User id is empty",
			  "User id is empty",
			  "User id is empty",
			  "User id is empty",
			  "User id is empty"};
	
	/**
	 * Registered as id 83. The same sentence fills all five slots, so the returned text never
	 * depends on the language.
	 */
	private static final String[] WEBVIEW_CHANNEL_IS_EMPTY = {"Channel must not be null.",
			  "Channel must not be null.",
			  "Channel must not be null.",
			  "Channel must not be null.",
			  "Channel must not be null."};
	
	/**
	 * Registered as id 84, the highest registered key. Any id above 84 has no entry, so a new
	 * string would take id 85 and must also be added to the static block.
	 */
	private static final String[] LINEPAY_APP_NOT_INSTALL = {"Line Application not install",
		  "Line Application not install",
		  "Line Application not install",
		  "Line Application not install",
		  "Line Application not install"};
	
	
	/**
	 * Current language for every getString call in the process. It starts as EN, so text comes
	 * from the EN slot until setLanguage is given a non-null value.
	 */
	private static Language mLanguage = Language.EN;
	
	/**
	 * Maps each int id, autoboxed to Integer, to its five-slot array. The static block below fills
	 * it with the 85 keys 0 through 84, and nothing in this class adds or removes entries
	 * afterwards.
	 */
	private static Hashtable<Integer,String[]> mStringResourceList = new Hashtable<Integer, String[]>();
	static{
		// The static block runs once, when the class is first initialized, so the table is
		// complete before any static method here returns. Insertion order does not affect lookup.
		// If the same key were put twice, the second put would replace the first array.
		mStringResourceList.put(0, MOL_DIALOG_ASK_FOR_CLOSE);
		mStringResourceList.put(1, MOL_DIALOG_YES);
		mStringResourceList.put(2, MOL_DIALOG_NO);
		mStringResourceList.put(3, MOL_DIALOG_OK);
		mStringResourceList.put(4, MOL_DIALOG_CANCEL);
		mStringResourceList.put(5, MOL_DIALOG_PLEASE_WAIT);
		mStringResourceList.put(6, MOL_DIALOG_LOADING);
		mStringResourceList.put(7, MOL_DIALOG_CHECKING);
		mStringResourceList.put(8, MOL_DIALOG_TIMEOUT);
    	mStringResourceList.put(9, MOL_API_SUCCESS);
		mStringResourceList.put(10, MOL_API_ERROR_NO_INTERNET_CONNECTION);
		mStringResourceList.put(11, MOL_API_ERROR_HTTP_RESPONSE_NOT_HTTP_OK);
		mStringResourceList.put(12, MOL_API_ERROR_USER_HAS_BEEN_BLOCKED);
		mStringResourceList.put(13, MOL_API_ERROR_USER_QUOTA_EXCEED);
		mStringResourceList.put(14, MOL_API_ERROR_USER_REQ_HAS_BEEN_DELAYED);
		mStringResourceList.put(15, MOL_API_ERROR_INVALID_KEYWORD);
		mStringResourceList.put(16, MOL_API_ERROR_GSM_NOT_ALLOWED);
		mStringResourceList.put(17, MOL_API_ERROR_REQUEST_SERIAL_FAIL);
		mStringResourceList.put(18, MOL_API_ERROR_MT_SUBMIT_INSUFFICIAL_BALANCE);
		mStringResourceList.put(19, MOL_API_ERROR_MT_SUBMIT_UNKNOWN_ERROR);
		
		mStringResourceList.put(20, PREPAID_CARD_CARDNO_HINT);
		mStringResourceList.put(21, PREPAID_CARD_PINNO_HINT);
		mStringResourceList.put(22, PREPAID_CARD_TOPUP);
		mStringResourceList.put(23, PREPAID_CARD_12CALL);
		mStringResourceList.put(24, PREPAID_CARD_MOLPOINT);
		mStringResourceList.put(25, PREPAID_CARD_HAPPYDTAC);
		mStringResourceList.put(26, PREPAID_CARD_TRUEMONEY);
		mStringResourceList.put(27, PREPAID_CARD_WARNING_FILL_CARD_NO);
		mStringResourceList.put(28, PREPAID_CARD_WARNING_FILL_SERIAL_NO);
		mStringResourceList.put(29, PREPAID_CARD_WARNING_FILL_PIN_NO);
		mStringResourceList.put(30, PREPAID_CARD_WARNING_INVALID_PIN);
		mStringResourceList.put(31, PREPAID_CARD_WARNING_INVALID_SERIAL);
		mStringResourceList.put(32, PREPAID_CARD_API_CODE_000);
		mStringResourceList.put(33, PREPAID_CARD_API_ERROR_100);
		mStringResourceList.put(34, PREPAID_CARD_API_ERROR_101);
		mStringResourceList.put(35, PREPAID_CARD_API_ERROR_102);
		mStringResourceList.put(36, PREPAID_CARD_API_ERROR_103);
		mStringResourceList.put(37, PREPAID_CARD_API_ERROR_104);
		mStringResourceList.put(38, PREPAID_CARD_API_ERROR_105);
		mStringResourceList.put(39, PREPAID_CARD_API_ERROR_106);
		mStringResourceList.put(40, PREPAID_CARD_API_ERROR_107);
		mStringResourceList.put(41, PREPAID_CARD_API_ERROR_108);
		mStringResourceList.put(42, PREPAID_CARD_API_ERROR_109);
		mStringResourceList.put(43, PREPAID_CARD_MERCHANT_ID_IS_EMPTY);
		mStringResourceList.put(44, PREPAID_CARD_SECRET_KEY_IS_EMPTY);
		mStringResourceList.put(45, PREPAID_CARD_GAME_ID_IS_EMPTY);
		mStringResourceList.put(46, PREPAID_CARD_CUSTOMER_ID_IS_EMPTY);
		mStringResourceList.put(47, PREPAID_CARD_UNKNOWN_PREPAID_CARD);
		mStringResourceList.put(48, PREPAID_CARD_REF_ID_IS_EMPTY);
		mStringResourceList.put(49, PREPAID_CARD_BACK_URL_IS_EMPTY);
		mStringResourceList.put(50, PREPAID_CARD_CARD_NO_IS_EMPTY);
		mStringResourceList.put(51, PREPAID_CARD_SERIAL_NO_IS_EMPTY);
		mStringResourceList.put(52, PREPAID_CARD_PIN_NO_IS_EMPTY);
		
    	// Ids 53 to 59 belong to SMS billing and follow directly on the last prepaid-card id, 52.
    	// Keys are contiguous across groups, so inserting a string in the middle would mean
    	// shifting every later id its callers use.
    	mStringResourceList.put(53, SMS_BILLING_PARTNER_ID_IS_EMPTY);
		mStringResourceList.put(54, SMS_BILLING_SECRET_KEY_IS_EMPTY);
		mStringResourceList.put(55, SMS_BILLING_PARTNER_TRANSACTION_ID_IS_EMPTY);
		mStringResourceList.put(56, SMS_BILLING_USER_ID_IS_EMPTY);
		mStringResourceList.put(57, SMS_BILLING_PRICE_ID_IS_EMPTY);
		mStringResourceList.put(58, SMS_BILLING_ERROR_SIMCARD_NOT_FOUND);
		mStringResourceList.put(59, SMS_BILLING_ERROR_INVALID_OPERATOR);
    	
    	// Ids 60 to 76 belong to UPOINT, continuing straight on from the SMS billing group.
    	mStringResourceList.put(60, UPOINT_SERVICE_ID_IS_EMPTY);
    	mStringResourceList.put(61, UPOINT_SECRET_KEY_IS_EMPTY);
    	mStringResourceList.put(62, UPOINT_PARTNER_TRANSACTION_ID_IS_EMPTY);
    	mStringResourceList.put(63, UPOINT_MSISDN_IS_EMPTY);
    	mStringResourceList.put(64, UPOINT_OPERATOR_IS_EMPTY);
    	mStringResourceList.put(65, UPOINT_AMOUNT_IS_EMPTY);
    	mStringResourceList.put(66, UPOINT_ITEM_IS_EMPTY);
    	mStringResourceList.put(67, UPOINT_CONFIRM_SEND_SMS);
    	mStringResourceList.put(68, UPOINT_CONFIRM);
    	mStringResourceList.put(69, UPOINT_CANCEL);
    	mStringResourceList.put(70, UPOINT_ERROR_SEND_SMS_FAIL);
		mStringResourceList.put(71, UPOINT_ERROR_SIMCARD_NOT_FOUND);
    	mStringResourceList.put(72, UPOINT_ERROR_INVALID_OPERATOR);
    	mStringResourceList.put(73, UPOINT_ERROR_INVALID_PRICE);
    	mStringResourceList.put(74, UPOINT_ERROR_INVALID_MOBILE_NUMBER);
    	mStringResourceList.put(75, UPOINT_MSISDN_HINT);
    	mStringResourceList.put(76, UPOINT_NEXT);
		
    	// Ids 77 to 84 cover the webview messages and the final entry at 84.
    	mStringResourceList.put(77, WEBVIEW_SERVICE_ID_IS_EMPTY);
    	mStringResourceList.put(78, WEBVIEW_SECRET_KEY_IS_EMPTY);
    	mStringResourceList.put(79, WEBVIEW_ORDER_ID_IS_EMPTY);
    	mStringResourceList.put(80, WEBVIEW_PRICE_IS_EMPTY);
    	mStringResourceList.put(81, WEBVIEW_CONTENT_IS_EMPTY);
    	mStringResourceList.put(82, WEBVIEW_USER_ID_IS_EMPTY);
    	mStringResourceList.put(83, WEBVIEW_CHANNEL_IS_EMPTY);
    	mStringResourceList.put(84, LINEPAY_APP_NOT_INSTALL);
  }
	
	/**
	 * Stores the language only when it is not null. A null argument leaves the previous language
	 * in place rather than clearing it. Because the class is final, protected access limits
	 * callers to this package. The change is global and applies to every later getString call from
	 * any caller.
	 */
	protected static final void setLanguage(Language pLanguage){
		if(pLanguage != null){
			mLanguage = pLanguage;
		}
	}
	
	/**
	 * Returns the language currently applied by getString. This is EN until setLanguage has been
	 * called with a non-null value.
	 */
	public static final Language getLanguage(){
		return mLanguage;
	}
	
	/**
	 * Looks up the array for resourceId, then indexes it with the current language's id. Two
	 * failures are possible: an id outside 0 to 84 makes Hashtable.get return null, and indexing
	 * that null throws NullPointerException. A language id outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException. For example, getString(67) with language id 1 returns the
	 * Thai confirmation text, still containing XXX and YYY.
	 */
	public static final String getString(int resourceId){
		return mStringResourceList.get(resourceId)[mLanguage.getLanguageId()];
	}
}
