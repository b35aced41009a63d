{"status": "FAILURE", "error": {"error_code": "1", "error_message": "No data"}}
