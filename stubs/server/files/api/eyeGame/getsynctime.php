{"status": "SUCCESS", "data": {"timeStamp": "1765929600"}}
