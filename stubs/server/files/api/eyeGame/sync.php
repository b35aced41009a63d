{"status": "SUCCESS", "data": {
  "tblCelebrity": [
    {"celebrityId": "1", "celebrity_name": "Aria Stone", "celebrity_dob": "1980-01-01", "celebrity_gender": "female", "celebrity_summary": "Stage and screen actor known for long-running drama roles.", "celebrity_OfficialWebsite": "https://website.example/aria-stone", "celebrity_fbLink": "https://facebook.example/aria-stone", "celebrity_twitterLink": "https://twitter.example/aria-stone", "celebrity_youtubeLink": "https://youtube.example/aria-stone", "celebrity_WikiLink": "https://wiki.example/aria-stone", "celebrity_imdbLink": "https://imdb.example/aria-stone", "celebrity_Instagram": "https://instagram.example/aria-stone", "celebrity_Others": "", "img_id": "1", "image_by": "Studio One"},
    {"celebrityId": "2", "celebrity_name": "Leo Marsh", "celebrity_dob": "1980-01-02", "celebrity_gender": "male", "celebrity_summary": "Singer and songwriter with three gold albums.", "celebrity_OfficialWebsite": "", "celebrity_fbLink": "", "celebrity_twitterLink": "https://twitter.example/leo-marsh", "celebrity_youtubeLink": "", "celebrity_WikiLink": "https://wiki.example/leo-marsh", "celebrity_imdbLink": "", "celebrity_Instagram": "", "celebrity_Others": "", "img_id": "2", "image_by": ""},
    {"celebrityId": "3", "celebrity_name": "Mira Sen", "celebrity_dob": "1980-01-03", "celebrity_gender": "female", "celebrity_summary": "Film actor and producer from Kolkata.", "celebrity_OfficialWebsite": "https://website.example/mira-sen", "celebrity_fbLink": "https://facebook.example/mira-sen", "celebrity_twitterLink": "https://twitter.example/mira-sen", "celebrity_youtubeLink": "https://youtube.example/mira-sen", "celebrity_WikiLink": "https://wiki.example/mira-sen", "celebrity_imdbLink": "https://imdb.example/mira-sen", "celebrity_Instagram": "", "celebrity_Others": "", "img_id": "3", "image_by": "Photo Desk"},
    {"celebrityId": "4", "celebrity_name": "Tarun Vyas", "celebrity_dob": "1980-01-04", "celebrity_gender": "male", "celebrity_summary": "Cricketer who captained his state side.", "celebrity_OfficialWebsite": "https://website.example/tarun-vyas", "celebrity_fbLink": "", "celebrity_twitterLink": "", "celebrity_youtubeLink": "", "celebrity_WikiLink": "", "celebrity_imdbLink": "", "celebrity_Instagram": "", "celebrity_Others": "", "img_id": "4", "image_by": ""},
    {"celebrityId": "5", "celebrity_name": "Dana Frost", "celebrity_dob": "1980-01-05", "celebrity_gender": "female", "celebrity_summary": "Sprinter and two-time national champion.", "celebrity_OfficialWebsite": "", "celebrity_fbLink": "", "celebrity_twitterLink": "https://twitter.example/dana-frost", "celebrity_youtubeLink": "", "celebrity_WikiLink": "", "celebrity_imdbLink": "", "celebrity_Instagram": "https://instagram.example/dana-frost", "celebrity_Others": "", "img_id": "5", "image_by": ""}
  ],
  "tblGroup": [
    {"groupId": "1", "groupName": "International", "subGroupName": "", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "2", "groupName": "Desi", "subGroupName": "", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "3", "groupName": "Mixed", "subGroupName": "", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "4", "groupName": "Sub Group", "subGroupName": "Actors", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "5", "groupName": "Sub Group", "subGroupName": "Singers", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "6", "groupName": "Sub Group", "subGroupName": "Sports", "createdDateTime": "2018-01-01 10:00:00"},
    {"groupId": "7", "groupName": "Sub Group", "subGroupName": "Politics", "createdDateTime": "2018-01-01 10:00:00"}
  ],
  "tblImages": [
    {"imageId": "1", "imagePathSmall": "small/aria_stone.jpg", "imagePathMedium": "medium/aria_stone.jpg", "imagePathLarge": "large/aria_stone.jpg", "imageName": "aria_stone", "audioPath": ""},
    {"imageId": "2", "imagePathSmall": "small/leo_marsh.jpg", "imagePathMedium": "medium/leo_marsh.jpg", "imagePathLarge": "large/leo_marsh.jpg", "imageName": "leo_marsh", "audioPath": ""},
    {"imageId": "3", "imagePathSmall": "small/mira_sen.jpg", "imagePathMedium": "medium/mira_sen.jpg", "imagePathLarge": "large/mira_sen.jpg", "imageName": "mira_sen", "audioPath": ""},
    {"imageId": "4", "imagePathSmall": "small/tarun_vyas.jpg", "imagePathMedium": "medium/tarun_vyas.jpg", "imagePathLarge": "large/tarun_vyas.jpg", "imageName": "tarun_vyas", "audioPath": ""},
    {"imageId": "5", "imagePathSmall": "small/dana_frost.jpg", "imagePathMedium": "medium/dana_frost.jpg", "imagePathLarge": "large/dana_frost.jpg", "imageName": "dana_frost", "audioPath": ""}
  ],
  "tblQuestion": [
    {"questionId": "1", "options": "Aria Stone,Mira Sen,Dana Frost,Leo Marsh", "correctAnswer": "Aria Stone", "imageName": "aria_stone", "celebrityId": "1", "groupId": "1", "subGroupId": "4", "isActive": "1", "createdDateTime": "2018-01-01 10:00:00", "modifiedDateTime": "2018-01-01 10:00:00"},
    {"questionId": "2", "options": "Tarun Vyas,Leo Marsh,Aria Stone,Mira Sen", "correctAnswer": "Leo Marsh", "imageName": "leo_marsh", "celebrityId": "2", "groupId": "1", "subGroupId": "5", "isActive": "1", "createdDateTime": "2018-01-01 10:00:00", "modifiedDateTime": "2018-01-01 10:00:00"},
    {"questionId": "3", "options": "Mira Sen,Aria Stone,Tarun Vyas,Dana Frost", "correctAnswer": "Mira Sen", "imageName": "mira_sen", "celebrityId": "3", "groupId": "2", "subGroupId": "4", "isActive": "1", "createdDateTime": "2018-01-01 10:00:00", "modifiedDateTime": "2018-01-01 10:00:00"},
    {"questionId": "4", "options": "Leo Marsh,Dana Frost,Tarun Vyas,Aria Stone", "correctAnswer": "Tarun Vyas", "imageName": "tarun_vyas", "celebrityId": "4", "groupId": "2", "subGroupId": "6", "isActive": "1", "createdDateTime": "2018-01-01 10:00:00", "modifiedDateTime": "2018-01-01 10:00:00"},
    {"questionId": "5", "options": "Dana Frost,Mira Sen,Leo Marsh,Aria Stone", "correctAnswer": "Dana Frost", "imageName": "dana_frost", "celebrityId": "5", "groupId": "1", "subGroupId": "6", "isActive": "1", "createdDateTime": "2018-01-01 10:00:00", "modifiedDateTime": "2018-01-01 10:00:00"}
  ]
}}
