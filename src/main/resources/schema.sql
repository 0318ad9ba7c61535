CREATE TABLE IF NOT EXISTS msg_inner_message (
	id VARCHAR(64) PRIMARY KEY,
	subject VARCHAR(200),
	content TEXT,
	owner_id VARCHAR(64),
	owner_name VARCHAR(100),
	create_time TIMESTAMP,
	is_public INT,
	canreply INT,
	message_type VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS msg_receiver (
	id VARCHAR(64) PRIMARY KEY,
	msg_id VARCHAR(64),
	receiver_type VARCHAR(20),
	receiver_id VARCHAR(64),
	receiver VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS msg_read (
	id VARCHAR(64) PRIMARY KEY,
	msg_id VARCHAR(64),
	receiver_id VARCHAR(64),
	receiver VARCHAR(100),
	receiver_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS msg_reply (
	id VARCHAR(64) PRIMARY KEY,
	msg_id VARCHAR(64),
	content TEXT,
	reply_id VARCHAR(64),
	reply VARCHAR(100),
	reply_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS msg_template (
	id VARCHAR(64) PRIMARY KEY,
	name VARCHAR(100),
	key_ VARCHAR(100),
	type_key VARCHAR(50),
	is_default CHAR(1),
	subject VARCHAR(200),
	content TEXT
);
